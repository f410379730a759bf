package app.anc

import app.databinding2.TelrolioController
import com.taltato.ear.one.anc.ANCDialog

class ModeSwitchAction(
    dialog: ANCDialog,
    private val controller: TelrolioController
) : Function1<Int, Unit> {
    override fun invoke(selectedIndex: Int) {
        // A negative index means nothing is selected, so no command is sent.
        if (selectedIndex < 0) return
        // Indexes other than 1, 3, 5 and 7 send nothing.
        when (selectedIndex) {
            3 -> {
                controller.noiseControl.setNoiseMode(0)
                controller.noiseControl.setNoiseLevel(1)
            }
            1 -> {
                controller.noiseControl.setNoiseMode(0)
                controller.noiseControl.setNoiseLevel(0)
            }
            7 -> {
                controller.noiseControl.setNoiseMode(1)
            }
            5 -> {
                controller.noiseControl.setNoiseMode(2)
            }
        }
    }
}
