package app.ear.detail2

import app.data.DatabaseRegistry
import app.device3.DeviceCache
import com.taltato.ear.one.detail.DaldeVelActivity

internal class ForgetDeviceAction(
    private val activity: DaldeVelActivity
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.vm
        viewModel.repository.connectedDevice?.disconnect()
        // Nothing is deleted when no device or address is known.
        viewModel.repository.connectedDevice?.address?.let { address ->
            // Drop the stored record of the forgotten device
            val deviceItem = DatabaseRegistry.deviceDao().findByAddress(address)?.firstOrNull()
            if (deviceItem != null) {
                DatabaseRegistry.deviceDao().delete(deviceItem)
            }
            DeviceCache.removeDevice(address)
        }
        // Runs even with no connected device, so the screen always closes.
        activity.forgetDialog.tearDown()
        activity.finish()
    }
}
