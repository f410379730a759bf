/*
 * Turns an ear status code into view changes on the activity, passing true to the shared
 * play-icon, stop-icon and wave helpers for codes 0, 2 and 1. Code 3 resets both ears through the
 * binding. Null or any other code does nothing.
 */
package app.alrerio

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.MelvoVanBindingBase
import com.taltato.ear.two.R
import com.taltato.ear.two.find.MelvoVanActivity

class MelvoVanStatusOnListener(
    private val activity: MelvoVanActivity,
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        when (it) {
            0 -> {
                MelvoVanActivity.showPlayIcon(activity, true)
            }

            2 -> {
                MelvoVanActivity.showStopIcon(activity, true)
            }

            1 -> {
                MelvoVanActivity.setWaveVisibility(activity, true)
            }

            // Code 3 hides both progress bars, shows the play image tinted with the nt_F0F2F2_60
            // colour resource and stops both waves. The action buttons' backgrounds are left as
            // they are.
            3 -> {
                val binding = activity.binding<MelvoVanBindingBase>()
                binding.leftProgressBar.isVisible = false
                binding.leftEarStatus.isVisible = true
                binding.leftEarStatus.setImageResource(R.drawable.ic_find_play)
                binding.leftEarStatus.setColorFilter(
                    ContextCompat.getColor(activity, R.color.nt_F0F2F2_60)
                )
                binding.leftWaveView.stopWave()
                binding.rightProgressBar.isVisible = false
                binding.rightEarStatus.isVisible = true
                binding.rightEarStatus.setImageResource(R.drawable.ic_find_play)
                binding.rightEarStatus.setColorFilter(
                    ContextCompat.getColor(activity, R.color.nt_F0F2F2_60)
                )
                binding.rightWaveView.stopWave()
            }
        }
    }

}
