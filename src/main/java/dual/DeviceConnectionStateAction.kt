/*
 * Row action for a dual-device entry: it marks the entry as changing, requests the opposite of its
 * connected flag (null counts as false) for its address, and closes the popup for the owner
 * device.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity
import com.taltato.ear.two.dual.entity.DualDeviceItem

class DeviceConnectionStateAction(
    private val device: DualDeviceItem,
    private val activity: CynoRiaActivity
) : () -> Unit {

    override fun invoke() {
        device.isChangeState.set(true)
        activity.viewModel.setDeviceConnected(!(device.connected.get() ?: false), device.address.get() ?: "")
        if(device.ownerDevice.get()==true){
            activity.popupDialog?.tearDown()
        }
    }
}
