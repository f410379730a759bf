/*
 * Posted Runnable that passes the model with its positive, negative and cancel actions to the host
 * BaseActivity's showDialog. It is skipped when the activity is finishing, absent or not a
 * BaseActivity.
 */
package app.ui2

import app.dialog.ConfirmDialogParams
import com.taltato.base.view.BaseActivity

class ShowFullDialogTask(
    val fragment: BaseFragment<*>,
    val viewModel: ConfirmDialogParams,
    val positiveAction: () -> Unit,
    val negativeAction: (() -> Unit)?,
    val cancelAction: (() -> Unit)?
) : Runnable {
    override fun run() {
        if (fragment.activity?.isFinishing == true) return
        if (fragment.activity is BaseActivity<*>) {
            (fragment.activity as BaseActivity<*>).showDialog(
                viewModel,
                positiveAction,
                negativeAction,
                cancelAction
            )
        }
    }
}
