package melvovan

import app.binding3.MelvoVanBaseBinding
import com.taltato.dalnerel.R
import com.taltato.dalnerel.find.MelvoVanActivity
import androidx.core.content.ContextCompat

internal class EarStoppedStateLambda(
    private val activity: MelvoVanActivity
) : Function1<Int?, Unit> {
    override fun invoke(state: Int?) {
        if (state != null && state == 0) {
            MelvoVanActivity.showPlayState(activity, false)
        } else {
            if (state != null && state == 2) {
                MelvoVanActivity.showStopState(activity, false)
            } else {
                if (state != null && state == 1) {
                    MelvoVanActivity.updateSearchingState(activity, false)
                } else {
                    if (state != null && state == 3) {
                        // Reset both earbuds to the idle play button.
                        (activity.getBinding() as MelvoVanBaseBinding).leftProgressBar.setVisibility(8)
                        (activity.getBinding() as MelvoVanBaseBinding).leftEarStatus.setVisibility(0)
                        (activity.getBinding() as MelvoVanBaseBinding).leftEarStatus.setImageResource(R.drawable.ic_find_play)
                        (activity.getBinding() as MelvoVanBaseBinding).leftEarStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
                        (activity.getBinding() as MelvoVanBaseBinding).leftButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.nt_D71921))
                        (activity.getBinding() as MelvoVanBaseBinding).leftWaveView.stopWave()
                        (activity.getBinding() as MelvoVanBaseBinding).rightProgressBar.setVisibility(8)
                        (activity.getBinding() as MelvoVanBaseBinding).rightEarStatus.setVisibility(0)
                        (activity.getBinding() as MelvoVanBaseBinding).rightEarStatus.setImageResource(R.drawable.ic_find_play)
                        (activity.getBinding() as MelvoVanBaseBinding).rightEarStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
                        (activity.getBinding() as MelvoVanBaseBinding).rightButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.nt_D71921))
                        (activity.getBinding() as MelvoVanBaseBinding).rightWaveView.stopWave()
                    }
                }
            }
        }
    }
}
