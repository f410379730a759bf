/*
 * Closes the activity's forget-device dialog through tearDown when invoked.
 */
package app.daldevel

import com.taltato.ear.stick.detail.DaldeVelActivity

class DismissForgetDialogAction(private val activity: DaldeVelActivity) :
    () -> Unit {
    override fun invoke() {
        activity.forgetDialog.tearDown()
    }
}
