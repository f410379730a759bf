/*
 * Only when invoked with true, shows the activity's toolsRouter value as a LoadingDialog that does
 * not dismiss itself; false or null does nothing.
 */
package app.daldevel

import com.taltato.ear.stick.detail.DaldeVelActivity
import telrolio.detail.LoadingDialog

class ShowFirmwareDialogAction(private val activity: DaldeVelActivity) :
    (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show != true) return
        val dialog = activity.toolsRouter.value as LoadingDialog
        dialog.showWithoutAutoDismiss(activity.supportFragmentManager, null)
    }
}
