/*
 * Posted Runnable that shows a two-action dialog through the host BaseActivity, and does nothing
 * if the activity is finishing, gone or of another type. A non-null callback on the model routes
 * the request to showConfirmDialog; otherwise showDialog gets the same model and actions.
 */
package app.ui2

import app.dialog.ConfirmDialogParams
import com.taltato.base.view.BaseActivity

class ShowConfirmTask(
    val fragment: BaseFragment<*>,
    val viewModel: ConfirmDialogParams,
    val positiveAction: () -> Unit,
    val negativeAction: (() -> Unit)?
) : Runnable {
    override fun run() {
        if (fragment.activity?.isFinishing == true) return
        if (fragment.activity is BaseActivity<*>) {
            if (viewModel.callback != null) {
                // A model with key links (the agreement sheets) needs ConfirmDialog, which renders them.
                (fragment.activity as BaseActivity<*>).showConfirmDialog(viewModel, positiveAction, negativeAction)
            } else {
                (fragment.activity as BaseActivity<*>).showDialog(
                    viewModel,
                    positiveAction,
                    negativeAction
                )
            }
        }
    }
}
