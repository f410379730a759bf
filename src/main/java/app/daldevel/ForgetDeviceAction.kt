package app.daldevel

import app.data.DatabaseRegistry
import app.device3.DeviceCache
import com.taltato.ear.stick.detail.DaldeVelActivity

class ForgetDeviceAction(private val activity: DaldeVelActivity) :
    () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        vm.deviceManager.getConnectedDevice()?.disconnect()
        val addr = vm.deviceManager.getConnectedDevice()?.address
        // With no connected device, the record removal and cache removal are skipped, but the
        // dialog still closes and the activity finishes.
        if (addr != null) {
            val record = DatabaseRegistry.recordDao.findByAddress(addr)?.let { it.firstOrNull() }
            if (record != null) {
                DatabaseRegistry.recordDao.delete(record)
            }
            DeviceCache.removeDevice(addr)
        }
        activity.forgetDialog.tearDown()
        activity.finish()
    }
}
