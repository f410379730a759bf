/*
 * Fragment that shows the OS update check layout and binds the firmware view model to binding
 * variable 7. Its view model is the DeviceViewModel obtained from the host activity, cast to
 * FirmwareViewModel.
 */
package firmware.ui

import androidx.appcompat.app.AppCompatActivity
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import app.firmware.FirmwareViewModel
import app.ui2.ViewConfig
import com.taltato.dalnerel.R
import device.detail.DeviceViewModel
import app.util.getViewModel

open class OsCheckUpdateFragment : FirmwareBaseFragment<ConnectingBinding>() {
    final override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.dalnerel_os_check_update_fragment
        config.addBinding(7, this.firmwareViewModel)
    }

    final override fun createViewModel(): FirmwareViewModel {
        // The context must be an AppCompatActivity and the DeviceViewModel must be a
        // FirmwareViewModel, or a ClassCastException is thrown.
        return (getContext() as AppCompatActivity).getViewModel(
            DeviceViewModel::class.java
        ) as FirmwareViewModel
    }
}
