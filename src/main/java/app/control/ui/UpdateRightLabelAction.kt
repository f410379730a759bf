/*
 * Sets the action-bar right label after checking hasUnassignedKeys; both branches pass the same
 * empty string.
 */
package app.control.ui

import com.taltato.ear.one.control.ControlActivity

class UpdateRightLabelAction(private val activity: ControlActivity) : () -> Unit {
    override fun invoke() {
        if (activity.viewModel.hasUnassignedKeys()) {
            activity.actionBarBinding.actionView.rightLabel.setText("")
        } else {
            activity.actionBarBinding.actionView.rightLabel.setText("")
        }
    }
}
