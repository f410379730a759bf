/*
 * Applies the calibration through the view model and sends one command to the current device only
 * if that succeeds. It then closes the activity on the main dispatcher in either case.
 */
package app.anc.run

import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnClickApplyCoroutine(private val activity: PersonalisedRunActivity) {

    suspend operator fun invoke() {
        val success = activity.viewModel.applyCalibration()
        if (success) {
            val device = activity.viewModel.currentDevice()
            device?.sendCommand(49184)
        }

        withContext(Dispatchers.Main) {
            FinishActivityCoroutine(activity)()
        }
    }
}
