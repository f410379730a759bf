/*
 * Firmware screen on BaseFirmwareFragment with a PairBinding. It keeps the base content setup but
 * sets its own layout, takes its view model from the activity-scoped PairingViewModel, and
 * overrides the retry dialog, network error dialog and progress background reset with empty
 * bodies, so those base steps do nothing here.
 */
package firmware3

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding3.PairBinding
import com.taltato.ear.stick.R
import app.firmware.BaseFirmwareFragment
import firmware.FirmwareViewModel
import pairing.PairingViewModel
import app.ui2.ViewConfig

open class NewFirmwareFragment : BaseFirmwareFragment<PairBinding>() {

    override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        config.apply {
            layoutRes = R.layout.ear_stick_os_new_firmware_fragment
        }
    }

    /**
     * Activity-scoped, so this screen shares its PairingViewModel with the other update fragments
     * of the same activity.
     */
    override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity)[PairingViewModel::class.java]

    override fun onCheckBatteryAndStatus() {
            super.onCheckBatteryAndStatus()
    }

    override fun resetProgressBackground() {
    }

    override fun showRetryDialog() {
    }

    override fun showNetworkErrorDialog() {
    }
}
