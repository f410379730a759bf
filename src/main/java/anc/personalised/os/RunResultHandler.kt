/*
 * Reacts to run states: 0 starts the slow progress and 2 ends the run as a success, while other
 * values, including null, do nothing.
 */
package anc.personalised.os

import android.content.Intent
import android.os.Bundle
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsRunActivity

/** Observes run state: show running UI or navigate to success. */
internal class RunResultHandler(
    private val activity: PersonalisedOsRunActivity
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        when (state) {
            0 -> activity.viewModel.startSlowProgress()
            // On 2, progress stops before navigating, and the result screen gets STATE_CODE 0 with
            // SUCCESS true rather than the state itself.
            2 -> {
                activity.viewModel.stopProgress()
                val bundle = Bundle().apply {
                    putInt("STATE_CODE", 0)
                    putBoolean("SUCCESS", true)
                }
                val intent = Intent(activity, PersonalisedOsResultActivity::class.java).apply {
                    putExtras(bundle)
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
