/*
 * Shows the ear two update-check layout, backed by the hosting activity's PairingViewModel cast to
 * FirmwareViewModel.
 */
package firmware.ui2

import androidx.appcompat.app.AppCompatActivity
import app.util.getViewModel
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import app.firmware.FirmwareViewModel
import app.ui2.ViewConfig
import com.taltato.ear.two.R
import pairing.PairingViewModel

open class OsCheckUpdateFragment : FirmwareBaseFragment<ConnectingBinding>() {

    final override fun configureContent(config: ViewConfig) {
        // Unlike NewFirmwareFragment, super.configureContent is not called, so only this layout
        // and binding are set.
        config.layoutRes = R.layout.ear_two_os_check_update_fragment
        config.addBinding(7,firmwareViewModel)
    }

    final override fun createViewModel(): FirmwareViewModel =
        (context as AppCompatActivity).getViewModel(PairingViewModel::class.java) as FirmwareViewModel


}
