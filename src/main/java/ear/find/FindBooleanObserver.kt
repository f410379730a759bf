/*
 * Observer that acts only on a true value: it hides the progress view, shows the play icon
 * untinted, colours the action button and starts the wave animation. False and null change
 * nothing.
 */
package ear.find

import android.view.View
import androidx.core.content.ContextCompat
import app.databinding2.MelvoVanBinding
import com.taltato.ear.one.R
import com.taltato.ear.one.find.MelvoVanActivity

class FindBooleanObserver(private val activity: MelvoVanActivity) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        value?.takeIf { it == true }?.also {
            val viewBinding = activity.binding as MelvoVanBinding
            viewBinding.earProgress.visibility = View.GONE
            viewBinding.earPlayStatus.visibility = View.VISIBLE
            viewBinding.earPlayStatus.setImageResource(R.drawable.ic_ear_one_find_play)
            // A transparent colour filter leaves the play icon in its own colours.
            viewBinding.earPlayStatus.setColorFilter(ContextCompat.getColor(activity, R.color.nt_transparent))
            viewBinding.actionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.nt_D71921))
            viewBinding.waveView.start()
        }
    }
}
