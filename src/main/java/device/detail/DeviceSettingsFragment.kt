/*
 * Pair-binding firmware fragment that reads the same activity-scoped DeviceViewModel instance
 * DeviceFragment gets in that activity.
 */
package device.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding3.PairBinding
import app.firmware.BaseFirmwareFragment
import app.firmware.FirmwareViewModel

class DeviceSettingsFragment : BaseFirmwareFragment<PairBinding>() {

    /**
     * ViewModelProvider keys by class, so both fragments share one instance.
     */
    override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity).get(DeviceViewModel::class.java)

}
