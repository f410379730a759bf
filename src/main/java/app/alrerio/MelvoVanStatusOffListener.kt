/*
 * Turns an ear status code into view changes on the activity, passing false to the shared icon and
 * wave helpers. Codes 0, 2 and 1 are handed to the play-icon, stop-icon and wave-visibility
 * helpers. Code 3 resets both ears directly through the binding. Null or any other code leaves
 * every view unchanged.
 */
package app.alrerio

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.MelvoVanBindingBase
import com.taltato.ear.two.R
import com.taltato.ear.two.find.MelvoVanActivity

class MelvoVanStatusOffListener(
    private val activity: MelvoVanActivity,
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        when (it) {
            0 -> {
                MelvoVanActivity.showPlayIcon(activity, false)
            }

            2 -> {
                MelvoVanActivity.showStopIcon(activity, false)
            }

            1 -> {
                MelvoVanActivity.setWaveVisibility(activity, false)
            }

            // Left and right get identical steps: the progress bar is hidden and the play image is
            // shown. The tint comes from the transparent colour resource, the action button is
            // recoloured and the wave is stopped. Unlike the on-listener, this branch also sets
            // each action button's background.
            3 -> {
                val binding = activity.binding<MelvoVanBindingBase>()
                binding.leftProgressBar.isVisible = false
                binding.leftEarStatus.isVisible = true
                binding.leftEarStatus.setImageResource(R.drawable.ic_find_play)
                // ImageView.setColorFilter(int) uses SRC_ATOP, so a fully transparent filter
                // colour leaves the drawable's own colours showing.
                binding.leftEarStatus.setColorFilter(
                    ContextCompat.getColor(activity, R.color.nt_transparent)
                )
                binding.leftActionButton.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.nt_D71921)
                )
                binding.leftWaveView.stopWave()
                binding.rightProgressBar.isVisible = false
                binding.rightEarStatus.isVisible = true
                binding.rightEarStatus.setImageResource(R.drawable.ic_find_play)
                binding.rightEarStatus.setColorFilter(
                    ContextCompat.getColor(activity, R.color.nt_transparent)
                )
                binding.rightActionButton.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.nt_D71921)
                )
                binding.rightWaveView.stopWave()
            }
        }
    }

}
