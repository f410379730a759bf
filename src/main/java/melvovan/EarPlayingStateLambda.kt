/*
 * Maps a find state for one side onto the activity's views. State 0 shows play, 2 shows stop and 1
 * shows searching, each called with true. State 3 resets both earbuds to an idle play button. Null
 * or any other value changes nothing.
 */
package melvovan

import android.view.View
import app.binding3.MelvoVanBaseBinding
import com.taltato.dalnerel.R
import com.taltato.dalnerel.find.MelvoVanActivity
import androidx.core.content.ContextCompat

/**
 * Differs from EarStoppedStateLambda only in passing true to the show methods and in how the reset
 * is styled.
 */
internal class EarPlayingStateLambda(
    private val activity: MelvoVanActivity
) : Function1<Int?, Unit> {
    override fun invoke(state: Int?) {
        if (state != null && state == 0) {
            MelvoVanActivity.showPlayState(activity, true)
        } else {
            if (state != null && state == 2) {
                MelvoVanActivity.showStopState(activity, true)
            } else {
                if (state != null && state == 1) {
                    MelvoVanActivity.updateSearchingState(activity, true)
                } else {
                    // MelvoVanViewModel posts state 3 for both sides on disconnect. Each side then
                    // hides its progress bar, shows the play icon tinted nt_F0F2F2_60 and stops
                    // its wave.
                    if (state != null && state == 3) {
                        // Reset both earbuds to the idle play button.
                        (activity.binding as MelvoVanBaseBinding).leftProgressBar.setVisibility(View.GONE)
                        (activity.binding as MelvoVanBaseBinding).leftPlayStatus.setVisibility(View.VISIBLE)
                        (activity.binding as MelvoVanBaseBinding).leftPlayStatus.setImageResource(R.drawable.ic_find_play)
                        (activity.binding as MelvoVanBaseBinding).leftPlayStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_F0F2F2_60))
                        (activity.binding as MelvoVanBaseBinding).waveLeft.stopWave()
                        (activity.binding as MelvoVanBaseBinding).rightProgressBar.setVisibility(View.GONE)
                        (activity.binding as MelvoVanBaseBinding).rightPlayStatus.setVisibility(View.VISIBLE)
                        (activity.binding as MelvoVanBaseBinding).rightPlayStatus.setImageResource(R.drawable.ic_find_play)
                        (activity.binding as MelvoVanBaseBinding).rightPlayStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_F0F2F2_60))
                        (activity.binding as MelvoVanBaseBinding).waveRight.stopWave()
                    }
                }
            }
        }
    }
}
