package app.control.device

import com.taltato.control.device.DrawerActivity
import telrolio.detail.LoadingDialog

/**
     * 显示或关闭加载对话框
    */
    class DialogShowAction(private val activity: DrawerActivity) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            // True shows the loading dialog and keeps it open across disconnects; false dismisses
            // it.
            if (it) {
                (activity.cardController.value as LoadingDialog).apply {
                    show(activity.supportFragmentManager, "")
                    dismissOnDisconnect = false
                }
            } else {
                (activity.cardController.value as LoadingDialog).dismissLoading()
            }
        }
    }
