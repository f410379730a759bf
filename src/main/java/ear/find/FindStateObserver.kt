/*
 * Maps the find state number onto the progress view, the play or stop icon and the wave animation.
 * States 0 and 3 show play with the wave running, 2 shows stop with the wave halted, and 1 shows
 * only the progress view. Any other value, including null, leaves the views untouched.
 */
package ear.find

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding2.MelvoVanBinding
import com.taltato.ear.one.R
import com.taltato.ear.one.find.MelvoVanActivity

class FindStateObserver(private val activity: MelvoVanActivity) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        when (value) {
            0 -> {
                // The cast throws if the activity's binding is not a MelvoVanBinding.
                val viewBinding = activity.binding as MelvoVanBinding
                viewBinding.earProgress.visibility = View.GONE
                viewBinding.waveView.start()

                // The play icon gets a transparent filter, so it keeps its own colours.
                viewBinding.earPlayStatus.visibility = View.VISIBLE
                viewBinding.earPlayStatus.setImageResource(R.drawable.ic_ear_one_find_play)
                viewBinding.earPlayStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
            }

            2 -> {
                val viewBinding = activity.binding as MelvoVanBinding
                viewBinding.earProgress.visibility = View.GONE
                // This is the only branch that stops the wave; states 0, 1 and 3 all start it.
                viewBinding.waveView.stop()

                viewBinding.earPlayStatus.visibility = View.VISIBLE
                viewBinding.earPlayStatus.setImageResource(R.drawable.ic_ear_one_find_stop)
                viewBinding.earPlayStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
            }

            1 -> {
                val viewBinding = activity.binding as MelvoVanBinding
                viewBinding.earProgress.visibility = View.VISIBLE
                viewBinding.waveView.start()

                // While searching, the icon is hidden, so the progress view stands alone.
                viewBinding.earPlayStatus.visibility = View.GONE
            }
            3 -> {
                val viewBinding = activity.binding as MelvoVanBinding

                viewBinding.earProgress.visibility = View.GONE
                viewBinding.earPlayStatus.visibility = View.VISIBLE
                viewBinding.earPlayStatus.setImageResource(R.drawable.ic_ear_one_find_play)
                // State 3 differs from 0 only in tinting the play icon with nt_F0F2F2_60 instead
                // of leaving it untinted.
                viewBinding.earPlayStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_F0F2F2_60))
                viewBinding.waveView.start()
            }
        }
    }
}
