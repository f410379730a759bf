/*
 * Ends the run screen on a failure state: it stops progress, then opens the result screen with
 * that state code and SUCCESS false.
 */
package anc.personalised.os

import android.content.Intent
import android.os.Bundle
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsRunActivity

/** Observes run failure and navigates to failure result. */
internal class RunFailureHandler(
    private val activity: PersonalisedOsRunActivity
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Only 2 through 5 navigate; null, 0, 1 and anything above 5 are ignored.
        if (state != null && state in 2..5) {
            activity.viewModel.stopProgress()
            val bundle = Bundle().apply {
                putInt("STATE_CODE", state)
                putBoolean("SUCCESS", false)
            }
            val intent = Intent(activity, PersonalisedOsResultActivity::class.java).apply {
                putExtras(bundle)
            }
            activity.startActivity(intent)
            // finish removes the run screen, so back does not return to it.
            activity.finish()
        }
    }
}
