/*
 * Moves the noise view tabs of NoiseControlBinding to match a mode value; it handles the same
 * values 1, 3, 5 and 7 that AncViewModel stores.
 */
package app.anc

import app.binding3.NoiseControlBinding
import com.taltato.ear.one.anc.ANCDialog

class ModeSwitchAction(
    dialog: ANCDialog,
    private val controller: NoiseControlBinding
) : Function1<Int, Unit> {
    override fun invoke(selectedIndex: Int) {
        // Negative values, such as the initial -1, leave the tabs untouched.
        if (selectedIndex < 0) return
        when (selectedIndex) {
            // Modes 3 and 1 share noise tab 0 and differ only in level tab: 3 selects level 1, and
            // 1 selects level 0.
            3 -> {
                controller.noiseView.selectNoiseTab(0)
                controller.noiseView.selectLevelTab(1)
            }
            1 -> {
                controller.noiseView.selectNoiseTab(0)
                controller.noiseView.selectLevelTab(0)
            }
            7 -> {
                controller.noiseView.selectNoiseTab(1)
            }
            5 -> {
                controller.noiseView.selectNoiseTab(2)
            }
        }
    }
}
