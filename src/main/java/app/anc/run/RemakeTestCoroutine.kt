/*
 * Requests calibration data from the TWS device with command 61458 and posts the decoded
 * DeviceCalibration to the view model; it does nothing when there is no device or no reply.
 */
package app.anc.run

import com.taltato.base.protocol.entity.DeviceCalibration
import device.firmware.DeviceFirmwareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun remakeTest(viewModel: PersonaliseRunViewModel) {
    val twsDevice = DeviceFirmwareHelper.getTwsDevice() ?: return
    val message = twsDevice.request(61458, byteArrayOf(1))
    if (message != null) {
        val deviceCalibration = message.payloadAs(DeviceCalibration::class.java)
        withContext(Dispatchers.Main) {
            viewModel.calibration.postValue(deviceCalibration)
        }
    }
}
