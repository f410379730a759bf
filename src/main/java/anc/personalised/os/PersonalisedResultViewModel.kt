/*
 * View model for the personalised result screen. It turns incoming messages with command 57356
 * into fail codes for failCodeLiveData. It also sends command 61457 with payload 0x01 to apply the
 * calibration and waits for the device's answer.
 */
package anc.personalised.os

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.home.HomeViewModel
import com.taltato.base.protocol.entity.DeviceCalibration
import com.taltato.protocol.model.Message

class PersonalisedResultViewModel(application: Application) : HomeViewModel(application) {

    val calibrationLiveData = MutableLiveData<DeviceCalibration>()
    /**
     * Starts at -1, which is not positive, so PersonalisedResultFailCodeHandler would ignore it.
     */
    val failCodeLiveData = MutableLiveData<Int>(-1)


    override fun onDataReceived(commandId: Int, data: Message) {
        when (commandId) {
            57356 -> {
                val failCode = data.payloadAs(Int::class.java)
                // A zero code is never posted.
                if (failCode != 0) {
                    failCodeLiveData.postValue(failCode)
                }
            }
        }
    }

    suspend fun applyCalibration(): Boolean {
        // Returns false when no device is connected, without sending anything.
        val device = controller.getConnectedDevice() ?: return false
        return device.sendAndWait(61457, byteArrayOf(0x01))
    }
}
