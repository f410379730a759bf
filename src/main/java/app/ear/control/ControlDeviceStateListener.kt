/*
 * Handles an (Int, Boolean) pair for ControlActivity. A first value of 1 rebinds the view model to
 * the current state, and the Boolean alone decides the action-bar right label. A null pair changes
 * nothing.
 */
package app.ear.control

import com.taltato.ear.stick.control.ControlActivity
import ui.binding.ControlActivityBinding

class ControlDeviceStateListener(
    private val activity: ControlActivity
) : Function1<Pair<Int, Boolean>?, Unit> {
    override fun invoke(pair: Pair<Int, Boolean>?) {
        if (pair != null) {
            if (pair.first == 1) {
                activity.bindViewModel(activity.viewModel, activity.getCurrentState())
                val rvControl = (activity.binding as ControlActivityBinding).rvControl
                // The list is rebuilt once more one second after the rebind.
                rvControl.postDelayed({ activity.bindViewModel(activity.viewModel, activity.getCurrentState()) }, 1000L)
            }
            // This is checked for every non-null pair, whatever its first value: true shows
            // getRightLabelText() and false empties the label.
            if (pair.second) {
                activity.actionBarBinding.actionView.rightLabel.text = activity.getRightLabelText()
            } else {
                activity.actionBarBinding.actionView.rightLabel.text = ""
            }
        }
    }
}
