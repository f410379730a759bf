/*
 * Maps a boolean to the activity's loading card: true shows it without auto-dismiss, and false
 * dismisses it.
 */
package app.control.device

import com.taltato.control.device.DrawerActivity

/**
     * 显示或关闭加载对话框
    */
    class DialogShowAction(private val activity: DrawerActivity) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            if (it) {
                activity.cardController.showWithoutAutoDismiss(activity.supportFragmentManager, "")
            } else {
                activity.cardController.dismissLoading()
            }
        }
    }
