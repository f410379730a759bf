package tasks

import app.dialog.ConfirmDialogParams
import com.taltato.base.view.BaseActivity

/**
 * Posted by BaseActivity.postDialog: shows the no-cancel confirm dialog once the view queue gets
 * to it; onResult receives the dialog's state changes.
 */
class DelayedPostRunnable(
    val activity: BaseActivity<*>,
    val viewModel: ConfirmDialogParams,
    val positiveAction: (() -> Unit)?,
    val onResult: ((Int) -> Unit)?
) : Runnable {
    override fun run() {
        activity.confirmMsgNoCancelDialog.show(activity, viewModel, positiveAction, onResult)
    }
}
