/*
 * Empties the ControlActivity action bar's right label when invoked as a no-argument callback.
 */
package app.ear.control

import com.taltato.ear.stick.control.ControlActivity

class ClearRightLabelAction(
    private val activity: ControlActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.actionBarBinding.actionView.rightLabel.text = ""
    }
}
