package cynoria.ui

import android.view.View
import com.taltato.ear.two.R
import com.taltato.ear.two.dual.entity.DualDeviceItem
import com.taltato.ear.two.dual.os.OSCynoRiaActivity

class DeviceClickListener(
    private val activity: OSCynoRiaActivity,
    private val device: DualDeviceItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        // Nothing happens while any device is still changing its connection state.
        if (viewModel.deviceList.any { it.isChangeState.get() == true }) return
        // The row's item is looked up again by address; without a match the click does nothing.
        val item = viewModel.deviceList.firstOrNull { it.address.get() == (device.address.get() ?: "") } ?: return
        if (item.connected.get() == true) {
            // A connected device is only disconnected once the dialog is confirmed.
            val message = if (item.ownerDevice.get() == true) R.string.dual_disconnect_owner_msg else R.string.dual_disconnect_msg
            activity.disconnectPopup.message.set(activity.getString(message, item.name.get() ?: ""))
            activity.showConfirmDialog(activity.disconnectPopup, UpdateDeviceStateAction(item, activity), DismissDialogAction(activity))
        } else {
            item.isChangeState.set(true)
            viewModel.setDeviceConnected(true, item.address.get() ?: "")
        }
    }
}
