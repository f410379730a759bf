/*
 * Tears down the activity's confirmation message dialog when one exists; otherwise does nothing.
 */
package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity

internal class DismissWarningAltAction(
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        activity.confirmMsgDialog2?.tearDown()
    }
}
