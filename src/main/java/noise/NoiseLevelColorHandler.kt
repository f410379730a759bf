/*
 * Recolors the noise level screen on a pass or fail signal. A pass sets the second button and the
 * title to green tones, and a fail turns the title red.
 */
package noise

import app.binding.NoiseLevelBaseBinding
import com.taltato.ear.two.R
import com.taltato.ear.two.anc.personalised.level.NoiseLevelActivity
import androidx.core.content.ContextCompat

class NoiseLevelColorHandler(val activity: NoiseLevelActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
                if (value) {
            val b = activity.binding as NoiseLevelBaseBinding
            b.mSecondButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.nt_F0F2F2_06080A))
            b.mSecondButton.setTextColor(ContextCompat.getColor(activity, R.color.nt_06080A_F0F2F2))
            b.mTitle.setTextColor(ContextCompat.getColor(activity, R.color.nt_1DB159))
        } else {
            // A fail changes only the title, so button colors set by an earlier pass stay as they
            // were.
            val b = activity.binding as NoiseLevelBaseBinding
            b.mTitle.setTextColor(ContextCompat.getColor(activity, R.color.nt_D71921))
        }
    }
}
