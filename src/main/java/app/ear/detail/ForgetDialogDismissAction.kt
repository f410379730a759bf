/*
 * Tears down the same confirmation dialog that the forget action closes, without forgetting the
 * device.
 */
package app.ear.detail

import com.taltato.ear.two.detail.DaldeVelActivity

internal class ForgetDialogDismissAction(
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        activity.confirmDialog8?.tearDown()
    }
}
