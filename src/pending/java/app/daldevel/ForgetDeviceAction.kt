package app.daldevel

import app.data.DatabaseRegistry
import app.device3.DeviceCache
import com.taltato.ear.stick.detail.DaldeVelActivity
import vj.u_2

class ForgetDeviceAction(private val activity: DaldeVelActivity) :
    () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        vm.deviceManager.connectedDevice?.disconnect()
        val addr = vm.deviceManager.connectedDevice?.address
        // With no connected device, the record update and cache removal are skipped, but the
        // dialog still closes and the activity finishes.
        if (addr != null) {
            val r = DatabaseRegistry.recordDao.findByAddress(addr)?.let { u_2.L1(it) }
            if (r != null) {
                DatabaseRegistry.recordDao.update(r)
            }
            DeviceCache.removeDevice(addr)
        }
        activity.forgetDialog.tearDown()
        activity.finish()
    }
}
