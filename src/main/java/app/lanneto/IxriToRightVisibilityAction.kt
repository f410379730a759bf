/*
 * Handles a (type, flag) pair and does nothing on null. Type 1 resubmits the activity's items,
 * passing whether left fit is checked. For every non-null pair, the flag sets whether the right
 * action view is visible.
 */
package app.lanneto

import androidx.core.view.isVisible
import com.taltato.telrolio.os.control.IxriToActivity

class IxriToRightVisibilityAction(
    private val activity: IxriToActivity
) : Function1<Pair<Number, Boolean>?, Unit> {
    override fun invoke(pair: Pair<Number, Boolean>?) {
        if (pair == null) {
            return
        }

        if (pair.first.toInt() == 1) {
            activity.submitItems(activity.viewModel, activity.osViewModel.leftFitChecked.get() == true)
        }
        activity.actionBarBinding.actionView.right.isVisible = pair.second
    }

}
