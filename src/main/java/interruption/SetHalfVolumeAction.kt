/*
 * Moves the volume seekbar to half its max, rounding odd maxima up; for example, a max of 15 gives
 * (15 + 1) / 2 = 8.
 */
package interruption

import databinding.InterruptionDialogViews

internal class SetHalfVolumeAction(private val view: InterruptionDialogViews) : () -> Unit {
    override fun invoke() {
        view.volumeSeekbar.setVolumeProgress((view.volumeSeekbar.max + 1) / 2)
    }
}
