/*
 * Requests a status message and decodes its payload as a DeviceCalibration. The result is posted
 * to calibrationLiveData, and a null message ends the coroutine without posting.
 */
package anc.personalised.os

import com.taltato.base.protocol.entity.DeviceCalibration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PersonalisedResultViewModel.calibrationCoroutine() {
    val message = controller.requestStatusMessage() ?: return
    val result = message.payloadAs(DeviceCalibration::class.java)

    withContext(Dispatchers.Main) {
        calibrationLiveData.postValue(result)
    }
}
