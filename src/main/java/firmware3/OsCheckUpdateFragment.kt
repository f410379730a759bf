package firmware3

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.taltato.ear.stick.R
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import firmware.FirmwareViewModel
import pairing.PairingViewModel
import app.ui2.ViewConfig

/**
 * The layout set here comes with data binding variable id 7, bound to firmwareViewModel.
 */
open class OsCheckUpdateFragment : FirmwareBaseFragment<ConnectingBinding>() {

    override fun configureContent(config: ViewConfig) {
        config.apply {
            layoutRes = R.layout.ear_stick_os_check_update_fragment
            // data binding variable id
            addBinding(7, firmwareViewModel)
        }
    }

    /**
     * Scoped to the hosting activity, so every fragment there shares one PairingViewModel; the
     * cast throws if context is not an AppCompatActivity.
     */
    override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity)[PairingViewModel::class.java]
}
