/*
 * Posted Runnable that hands the model, the positive action and the choice callback to the host
 * BaseActivity's postDialog. It does nothing when the activity is finishing, detached or of
 * another type.
 */
package app.ui2

import app.dialog.ConfirmDialogParams
import com.taltato.base.view.BaseActivity

class ShowChoiceTask(
    val fragment: BaseFragment<*>,
    val viewModel: ConfirmDialogParams,
    val positiveAction: () -> Unit,
    val onChoice: ((Int) -> Unit)?
) : Runnable {
    override fun run() {
        if (fragment.activity?.isFinishing == true) return
        if (fragment.activity is BaseActivity<*>) {
            (fragment.activity as BaseActivity<*>).postDialog(
                viewModel,
                positiveAction,
                onChoice
            )
        }
    }
}
