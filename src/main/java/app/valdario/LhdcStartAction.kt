/*
 * Callback that sets the activity view model's switch to enabled, passing the intent extras or an
 * empty Bundle.
 */
package app.valdario

import android.os.Bundle
import com.taltato.ear.two.lhdc.os.LHDCActivity

class LhdcStartAction(
    private val activity: LHDCActivity,
    private val enabled: Boolean,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.toggleSwitch(enabled, activity.intent.extras ?: Bundle())
    }
}
