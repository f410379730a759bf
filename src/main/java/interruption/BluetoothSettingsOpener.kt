/*
 * A no-argument callback that opens the system Bluetooth settings from the manager's activity. If
 * no activity handles that intent, it asks to enable Bluetooth instead, and it logs any other
 * failure of the first start.
 */
package interruption

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import app.util3.Logging

internal class BluetoothSettingsOpener(private val manager: BottomDialogManager) :
    () -> Unit {
    override fun invoke() {
        try {
            manager.activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        } catch (ex: ActivityNotFoundException) {
            manager.activity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } catch (ex: Exception) {
            Logging.log.error(ex.message ?: "Unable to find ACTION_BLUETOOTH_SETTINGS")
        }
    }
}
