/*
 * Fragment on the connecting binding whose firmware view model is the DeviceViewModel scoped to
 * the host activity.
 */
package device.detail

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import app.firmware.FirmwareViewModel

open class DeviceFragment : FirmwareBaseFragment<ConnectingBinding>() {

    /**
     * Final so subclasses keep this activity-scoped model; the cast throws if the context is not
     * an AppCompatActivity.
     */
    final override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity).get(DeviceViewModel::class.java)


}
