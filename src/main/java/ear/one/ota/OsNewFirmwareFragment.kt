/*
 * Firmware download screen that shares the activity-scoped ControlSharedViewModel and keeps the
 * base content setup but uses its own layout. When the base asks to reset progress, it opens
 * OsFirmwareResultActivity with a success flag and closes its host, but only inside a
 * BaseFirmwareActivity. The network-error and retry dialogs are empty overrides, so neither
 * appears.
 */
package ear.one.ota

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding3.PairBinding
import app.firmware.BaseFirmwareFragment
import app.firmware.FirmwareViewModel
import app.ui2.ViewConfig
import com.taltato.ear.one.R
import com.taltato.telrolio.ota.BaseFirmwareActivity
import com.taltato.telrolio.ota.OsFirmwareResultActivity
import control.viewmodel.ControlSharedViewModel

open class OsNewFirmwareFragment : BaseFirmwareFragment<PairBinding>() {

    final override fun configureContent(config: ViewConfig) {
        // Base setup runs first, so the layout set next replaces any the base chose.
        super.configureContent(config)
        config.layoutRes = R.layout.ear_one_os_new_firmware_fragment
    }

    final override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity).get(ControlSharedViewModel::class.java)

    final override fun onCheckBatteryAndStatus() {
        super.onCheckBatteryAndStatus()
    }

    final override fun resetProgressBackground() {
        // Outside a BaseFirmwareActivity host this does nothing.
        if (activity is BaseFirmwareActivity<*>) {
            val data = Intent(activity, OsFirmwareResultActivity::class.java).apply {
                putExtras(Bundle().apply {
                    // Always reports success through the SUCCESS extra.
                    putBoolean("SUCCESS", true)
                })
            }
            this.activity?.startActivity(data)
            // Finishing after the start drops this screen from the back stack.
            this.activity?.finish()
        }
    }
    final override fun showNetworkErrorDialog() {
    }

    final override fun showRetryDialog() {
    }
}
