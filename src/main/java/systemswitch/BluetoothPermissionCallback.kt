package systemswitch

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import app.text.ActivityNavigator
import com.taltato.control.device.DrawerActivity
import com.taltato.control.permission.SystemSwitchActivity

class BluetoothPermissionCallback(private val activity: SystemSwitchActivity) : () -> Unit {
    /**
     * Passed as the granted callback of the turn-on button. With the permissions granted, asks the
     * user to enable Bluetooth; once enabled, the home screen opens and this screen finishes.
     */
    override fun invoke() {
        activity.permissionRegistry.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)) {
            if (it.resultCode == Activity.RESULT_OK) {
                ActivityNavigator.start(activity, DrawerActivity::class.java, null)
                activity.finish()
            }
        }
    }
}
