/*
 * Applies the calibration, and sends command 0xC020 to the connected device only if that succeeds.
 * ActivityStack.finishAll runs on the main thread in either case.
 */
package anc.personalised.os

import app.device4.ActivityStack
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PersonalisedOsResultActivity.applyResultCoroutine() {
    if (resultViewModel.applyCalibration()) {
        resultViewModel.controller.getConnectedDevice()?.sendCommand(0xC020)
    }
    withContext(Dispatchers.Main) {
        ActivityStack.finishAll()
    }
}
