/*
 * Sets the control activity's action-bar right label text to an empty string when invoked.
 */
package app.control.ui

import com.taltato.ear.one.control.ControlActivity

class ClearRightLabelAction(private val activity: ControlActivity) : () -> Unit {
    override fun invoke() {
        activity.actionBarBinding.actionView.rightLabel.setText("")
    }
}
