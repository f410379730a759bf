/*
 * Binds the firmware update screen to the ear two new-firmware layout and to the PairingViewModel
 * of the hosting activity. Every override is final. The progress background reset and both dialogs
 * do nothing here, while the battery and status check defers to the base class.
 */
package firmware.ui2

import androidx.appcompat.app.AppCompatActivity
import app.binding3.PairBinding
import app.util.getViewModel
import app.firmware.BaseFirmwareFragment
import app.firmware.FirmwareViewModel
import app.ui2.ViewConfig
import com.taltato.ear.two.R
import pairing.PairingViewModel

open class NewFirmwareFragment : BaseFirmwareFragment<PairBinding>() {

    final override fun configureContent(config: ViewConfig) {
        super.configureContent(config)
        config.layoutRes = R.layout.ear_two_os_new_firmware_fragment
    }

    /**
     * Throws ClassCastException if the context is not an AppCompatActivity or the view model is
     * not a FirmwareViewModel.
     */
    final override fun createViewModel(): FirmwareViewModel =
        (context as AppCompatActivity).getViewModel(PairingViewModel::class.java) as FirmwareViewModel

    final override fun resetProgressBackground() {
    }

    final override fun onCheckBatteryAndStatus() {
        super.onCheckBatteryAndStatus()
    }

    final override fun showNetworkErrorDialog() {
        return
    }

    final override fun showRetryDialog() {
        return
    }


}
