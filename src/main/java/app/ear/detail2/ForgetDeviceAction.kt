/*
 * Forgets the connected device: it disconnects it, deletes its first stored record and its cache
 * entry by address, then closes the confirm dialog and finishes the activity.
 */
package app.ear.detail2

import app.data.DatabaseRegistry
import app.device3.DeviceCache
import com.taltato.ear.one.detail.DaldeVelActivity

internal class ForgetDeviceAction(
    private val activity: DaldeVelActivity
) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.repository.getConnectedDevice()?.disconnect()
        // The device is looked up again after disconnecting; if none is returned, cleanup is
        // skipped, but the dialog still closes.
        viewModel.repository.getConnectedDevice()?.address?.let { address ->
            // Drop the stored record of the forgotten device
            val deviceItem = DatabaseRegistry.recordDao.findByAddress(address)?.firstOrNull()
            if (deviceItem != null) {
                DatabaseRegistry.recordDao.delete(deviceItem)
            }
            DeviceCache.removeDevice(address)
        }
        activity.confirmDialog.tearDown()
        activity.finish()
    }
}
