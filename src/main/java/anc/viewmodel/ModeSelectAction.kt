/*
 * Moves the ANC dialog's noise control tabs to match a mode value and then resets the dialog
 * height. Modes 1 to 4 select the first noise tab and the level tab at mode minus one. Mode 7
 * selects the second noise tab and mode 5 the third, without a level. Negative modes, modes with
 * no branch such as 0 or 6, and a detached dialog leave the view untouched.
 */
package anc.viewmodel

import app.binding.AncFragmentBinding
import com.taltato.ear.two.anc.ANCDialog
import java.util.Objects

class ModeSelectAction(val dialog: ANCDialog, val controller: AncFragmentBinding) :
    (Int) -> Unit {
    override fun invoke(mode: Int) {
        // Skips -1, the initial value of modeLiveData, and skips updates while the dialog is not
        // attached.
        if (mode >= 0 && dialog.attached) {
            // Worked case: mode 4 gives level tab 3, and mode 1 gives level tab 0.
            if (mode == 4) {
                controller.noiseControlView.selectNoiseTab(0)
                controller.noiseControlView.selectLevelTab(3)
                dialog.resetHeight()
                Objects.requireNonNull<ANCDialog>(dialog)
            } else if (mode == 3) {
                controller.noiseControlView.selectNoiseTab(0)
                controller.noiseControlView.selectLevelTab(2)
                dialog.resetHeight()
                Objects.requireNonNull<ANCDialog>(dialog)
            } else if (mode == 2) {
                controller.noiseControlView.selectNoiseTab(0)
                controller.noiseControlView.selectLevelTab(1)
                dialog.resetHeight()
                Objects.requireNonNull<ANCDialog>(dialog)
            } else if (mode == 1) {
                controller.noiseControlView.selectNoiseTab(0)
                controller.noiseControlView.selectLevelTab(0)
                dialog.resetHeight()
                Objects.requireNonNull<ANCDialog>(dialog)
            } else if (mode == 7) {
                controller.noiseControlView.selectNoiseTab(1)
                dialog.resetHeight()
                Objects.requireNonNull<ANCDialog>(dialog)
            } else if (mode == 5) {
                controller.noiseControlView.selectNoiseTab(2)
                dialog.resetHeight()
                Objects.requireNonNull<ANCDialog>(dialog)
            }
        }
    }
}
