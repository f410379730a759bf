package app.ear.detail

import com.taltato.ear.two.R
import com.taltato.ear.two.detail.DaldeVelActivity

internal class RebootDualConnectionAction(
    private val activity: DaldeVelActivity,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // True shows a rebooting message without auto-dismiss, so it stays until a false call
        // dismisses it; the first false comes when the page starts, before it was ever shown.
        if (isChecked) {
            activity.lazyService.showWithoutAutoDismiss(
                activity.supportFragmentManager,
                activity.getString(R.string.dual_connection_rebooting)
            )
        } else {
            activity.lazyService.dismissLoading()
        }
    }
}
