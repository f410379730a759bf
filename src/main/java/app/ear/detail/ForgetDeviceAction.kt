/*
 * Forgets the connected device, deletes its stored record and cache entry by address, then closes
 * the confirmation dialog and finishes the activity.
 */
package app.ear.detail

import app.device3.DeviceCache
import com.taltato.ear.two.detail.DaldeVelActivity
import device.firmware.DeviceFirmwareHelper

internal class ForgetDeviceAction(
    private val activity: DaldeVelActivity,
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        // The connected device's address is read before it is forgotten, so cleanup runs
        // for the device that was connected.
        val connectedDevice = viewModel.controller.getConnectedDevice()
        val connectedAddress = connectedDevice?.address
        connectedDevice?.forget()

        connectedAddress?.let { address ->
            val deviceItemDao = DeviceFirmwareHelper.deviceItemDao
            // Only the first record found for the address is deleted; with no connected device,
            // none of this cleanup runs.
            val deviceEntity = deviceItemDao.findByAddress(address)
                ?.let { list -> list.firstOrNull() }
            deviceEntity?.let { device ->
                DeviceFirmwareHelper.deviceItemDao.delete(device)
            }
            DeviceCache.removeDevice(address)
        }

        activity.confirmDialog8?.tearDown()

        // The dialog and activity close even when no device was connected.
        activity.finish()
    }
}
