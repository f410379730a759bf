/*
 * Firmware update check screen that uses its own layout and shares the activity-scoped
 * ControlSharedViewModel, the same one OsNewFirmwareFragment uses.
 */
package ear.one.ota

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import app.firmware.FirmwareViewModel
import app.ui2.ViewConfig
import com.taltato.ear.one.R
import control.viewmodel.ControlSharedViewModel

open class OsCheckUpdateFragment : FirmwareBaseFragment<ConnectingBinding>() {

    /**
     * Unlike OsNewFirmwareFragment, super.configureContent is not called, so only this layout and
     * binding are set.
     */
    final override fun configureContent(config: ViewConfig) {
        config.layoutRes = R.layout.ear_one_os_check_update_fragment
        config.addBinding(7, firmwareViewModel)
    }

    final override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity).get(ControlSharedViewModel::class.java)

}
