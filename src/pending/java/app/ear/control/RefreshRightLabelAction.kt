package app.ear.control

import com.taltato.ear.stick.control.ControlActivity

class RefreshRightLabelAction(
    private val activity: ControlActivity
) : Function0<Unit> {
    override fun invoke() {
        val viewModel = activity.viewModel
        // The label shows text only while some keys are unassigned. Otherwise it is emptied, and a
        // null label is skipped.
        if (viewModel.hasUnassignedKeys()) {
            val rightLabel = activity.getBinding().ivStart.rightLabel
            if (rightLabel != null) {
                rightLabel.setText(activity.getRightLabelText())
            }
        } else {
            val rightLabel2 = activity.getBinding().ivStart.rightLabel
            if (rightLabel2 != null) {
                rightLabel2.setText("")
            }
        }
    }
}
