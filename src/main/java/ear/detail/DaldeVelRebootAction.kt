package ear.detail

import com.taltato.dalnerel.R
import com.taltato.dalnerel.detail.DaldeVelActivity

class DaldeVelRebootAction(private val activity: DaldeVelActivity) : Function1<Boolean, Unit> {
    override fun invoke(bool: Boolean) {
        // True shows the rebooting message without auto-dismiss, so the false branch must dismiss
        // it; the first false comes when the page starts, before the dialog was ever shown.
        if (bool) {
            this.activity.debugToolsLazy.showWithoutAutoDismiss(this.activity.supportFragmentManager, this.activity.getString(R.string.dual_connection_rebooting))
        } else {
            this.activity.debugToolsLazy.dismissLoading()
        }
    }
}
