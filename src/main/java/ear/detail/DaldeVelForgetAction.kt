/*
 * Forgets the connected earbud device, then deletes the newest stored record and the cache entry
 * for the address it reads afterwards. Finally it closes the confirmation dialog and finishes the
 * activity.
 */
package ear.detail

import app.data.DatabaseRegistry
import app.device3.DeviceCache
import com.taltato.dalnerel.detail.DaldeVelActivity
import com.taltato.database.entity.DeviceItem

class DaldeVelForgetAction(private val activity: DaldeVelActivity) : Function0<Unit> {
    override fun invoke() {
        val twsDevice = this.activity.viewModel.service.getConnectedDevice()
        if (twsDevice != null) {
            twsDevice.forget()
        }
        // The address comes from the device connected after forget(); if none is connected by
        // then, no record or cache entry is removed, but the dialog still closes and the activity
        // finishes.
        val forgottenDevice = this.activity.viewModel.service.getConnectedDevice()
        val address = forgottenDevice?.address
        if (address != null) {
            val list = DatabaseRegistry.recordDao.findByAddress(address)
            // Only the last record matching the address is deleted. A null or empty list deletes
            // nothing, and the cache entry is still removed.
            val recordEntity: DeviceItem? = list?.lastOrNull()
            if (recordEntity != null) {
                DatabaseRegistry.recordDao.delete(recordEntity)
            }
            DeviceCache.removeDevice(address)
        }
        this.activity.confirmDialog.tearDown()
        this.activity.finish()
    }
}
