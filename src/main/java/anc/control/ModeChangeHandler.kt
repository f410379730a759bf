package anc.control

import app.binding3.NoiseControlBinding
import com.taltato.dalnerel.anc.ANCDialog

class ModeChangeHandler(
    val dialog: ANCDialog,
    val controller: NoiseControlBinding
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Negative values are ignored, as are all values while the dialog is not ready.
        if (value < 0 || !dialog.attached) {
            return
        }
        // Values 1 to 4 select mode 0 with level value - 1, e.g. 3 gives level 2. Value 7 selects
        // mode 1 and 5 selects mode 2. Any other value leaves the view unchanged.
        if (value == 4) {
            controller.noiseView.selectNoiseTab(0)
            controller.noiseView.selectLevelTab(3)
        } else if (value == 3) {
            controller.noiseView.selectNoiseTab(0)
            controller.noiseView.selectLevelTab(2)
        } else if (value == 2) {
            controller.noiseView.selectNoiseTab(0)
            controller.noiseView.selectLevelTab(1)
        } else if (value == 1) {
            controller.noiseView.selectNoiseTab(0)
            controller.noiseView.selectLevelTab(0)
        } else if (value == 7) {
            controller.noiseView.selectNoiseTab(1)
        } else if (value == 5) {
            controller.noiseView.selectNoiseTab(2)
        }
    }
}
