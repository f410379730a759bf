/*
 * Asks the device server about the current firmware version, then switches to the main dispatcher
 * so FirmwareResultCoroutine updates the observable fields there.
 */
package app.ear.detail

import device.firmware.DeviceFirmwareHelper
import ota.api.DeviceServerRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestHttpCoroutine(private val viewModel: DaldeVelViewModel) {
    suspend operator fun invoke() {
        val result = DeviceServerRepo.checkDeviceServer(DeviceFirmwareHelper.getCurrentVersion())
        withContext(Dispatchers.Main) {
            FirmwareResultCoroutine(result, viewModel).invoke()
        }
    }
}
