/*
 * Passes a noise status to NoiseLevelActivity.handleTestResult, skipping null and the initial -1.
 */
package noise

import com.taltato.ear.two.anc.personalised.level.NoiseLevelActivity

class NoiseLevelValueHandler(val activity: NoiseLevelActivity) : (Int?) -> Unit {
    override fun invoke(value: Int?) {
                if (value != null && value != -1) NoiseLevelActivity.handleTestResult(activity, value)
    }
}
