package app.ear.control

import com.taltato.ear.stick.control.ControlActivity

class RefreshRightLabelAction(
    private val activity: ControlActivity
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel
        // The label shows text only while some keys are unassigned. Otherwise it is emptied.
        if (viewModel.hasUnassignedKeys()) {
            activity.actionBarBinding.actionView.rightLabel.text = activity.getRightLabelText()
        } else {
            activity.actionBarBinding.actionView.rightLabel.text = ""
        }
    }
}
