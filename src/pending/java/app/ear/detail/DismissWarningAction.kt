/*
 * Tears down the activity's warning dialog, calling it without a null check.
 */
package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity

internal class DismissWarningAction(
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        activity.warningDialog.tearDown()
    }
}
