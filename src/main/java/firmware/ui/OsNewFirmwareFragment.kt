/*
 * Fragment for the new firmware screen. It keeps the base configuration and sets its own layout.
 * Its retry, network error and progress background overrides are empty, so this fragment shows
 * none of them. Its view model comes from the host activity as DeviceViewModel, cast to
 * FirmwareViewModel.
 */
package firmware.ui

import androidx.appcompat.app.AppCompatActivity
import app.firmware.BaseFirmwareFragment
import app.firmware.FirmwareViewModel
import app.ui2.ViewConfig
import app.binding3.PairBinding
import com.taltato.dalnerel.R
import device.detail.DeviceViewModel
import app.util.getViewModel

open class OsNewFirmwareFragment : BaseFirmwareFragment<PairBinding>() {
    final override fun configureContent(config: ViewConfig) {
        // super runs first, so the layout set on the next line replaces any layoutRes the base
        // class sets.
        super.configureContent(config)
        config.layoutRes = R.layout.dalnerel_os_new_firmware_fragment
    }

    final override fun showRetryDialog() {
    }

    final override fun showNetworkErrorDialog() {
    }

    final override fun resetProgressBackground() {
    }

    final override fun createViewModel(): FirmwareViewModel {
        // Throws ClassCastException unless the context is an AppCompatActivity and the
        // DeviceViewModel is a FirmwareViewModel.
        return (getContext() as AppCompatActivity).getViewModel(
            DeviceViewModel::class.java
        ) as FirmwareViewModel
    }

    final override fun onCheckBatteryAndStatus() {
        super.onCheckBatteryAndStatus()
    }
}
