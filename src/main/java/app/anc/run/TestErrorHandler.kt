/*
 * Maps a test error code to a status message: 2 shows the earbuds failure text and 3 shows the
 * call failure text. Null or any other code changes nothing.
 */
package app.anc.run

import com.taltato.ear.two.R
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity

class TestErrorHandler(private val activity: PersonalisedRunActivity) : (Int?) -> Unit {

    override fun invoke(errorCode: Int?) {
        when (errorCode) {
            2 -> {
                val statusText = activity.getString(R.string.anc_test_failed_earbuds)
                activity.setStatusText(statusText)
            }
            3 -> {
                val statusText = activity.getString(R.string.anc_test_failed_call)
                activity.setStatusText(statusText)
            }
        }
    }
}
