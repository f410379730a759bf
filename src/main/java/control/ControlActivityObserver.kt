/*
 * Observer of a (code, flag) pair for ControlActivity, with null ignored. Code 1 refreshes the
 * list now and again one second later through a post on rvControl. The flag picks the reset text
 * or a blank for the action bar's right label.
 */
package control

import app.binding.ControlBinding
import com.taltato.ear.two.control.ControlActivity

class ControlActivityObserver(private val activity: ControlActivity) : (Pair<Int, Boolean>?) -> Unit {
    override fun invoke(value: Pair<Int, Boolean>?) {
        if (value != null) {
            if (value.first == 1) {
                activity.updateList(activity.viewModel, activity.isLeftSelected())
                (activity.binding as ControlBinding).rvControl.postDelayed({ activity.updateList(activity.viewModel, activity.isLeftSelected()) }, 1000L)
            }
            if (value.second) {
                activity.actionBarBinding.actionView.rightLabel.text = activity.resetLabel.value
            } else {
                activity.actionBarBinding.actionView.rightLabel.text = ""
            }
        }
    }
}
