package anc.personalised.os

import android.content.Intent
import android.os.Bundle
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsTestActivity

/** Observes test failure state > 0 and navigates to failure result. */
internal class TestFailureHandler(
    private val activity: PersonalisedOsTestActivity
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Only positive states navigate; null, zero and negatives do nothing.
        if (state != null && state > 0) {
            val bundle = Bundle().apply {
                putInt("STATE_CODE", state)
                putBoolean("SUCCESS", false)
            }
            val intent = Intent(activity, PersonalisedOsResultActivity::class.java).apply {
                putExtras(bundle)
                // Started in a new task, and this activity is not finished afterwards.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            activity.startActivity(intent)
        }
    }
}
