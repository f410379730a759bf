/*
 * Marks the device as changing state and asks the view model to flip its connection, with unset
 * values read as disconnected and an empty address. The dialog is dismissed only when the device
 * is the owner.
 */
package cynoria.ui

import com.taltato.ear.two.dual.entity.DualDeviceItem
import com.taltato.ear.two.dual.os.OSCynoRiaActivity

class UpdateDeviceStateAction(
    private val device: DualDeviceItem,
    private val activity: OSCynoRiaActivity
) : () -> Unit {
    override fun invoke() {
        device.isChangeState.set(true)
        activity.viewModel.setDeviceConnected(!(device.connected.get() ?: false), device.address.get() ?: "")
        if (device.ownerDevice.get() == true) {
            activity.viewModelDialog?.dismiss()
        }
    }
}
