/*
 * Starts the noise test from the level screen. It asks the view model for the current noise and
 * reads the reply's payload as an integer state. It then switches to the main thread to cancel the
 * noise job and open the next screen.
 */
package anc.personalised.os

import android.content.Intent
import android.os.Bundle
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsLevelActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsRunActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PersonalisedOsLevelActivity.startTestCoroutine() {
    viewModel.fetchCurrentNoise()
    // A missing reply or payload ends the coroutine with no navigation.
    val noiseMessage = viewModel.queryNoiseMessage() ?: return
    val noiseState = noiseMessage.payloadAs(Int::class.java) ?: return
    withContext(Dispatchers.Main) {
        viewModel.noiseJob?.cancel()
        // Only state 0 leads to the run screen. Any other state goes to the result screen, flagged
        // as a failure.
        if (noiseState == 0) {
            val intent = Intent(this@startTestCoroutine, PersonalisedOsRunActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val bundle = Bundle()
            bundle.putInt("STATE_CODE", noiseState)
            bundle.putBoolean("SUCCESS", false)
            val intent = Intent(this@startTestCoroutine, PersonalisedOsResultActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        }
    }
}
