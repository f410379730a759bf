/*
 * Base fragment over the connecting binding that gets this package's FirmwareViewModel from its
 * host, which must be an AppCompatActivity. The override is final, so subclasses keep it.
 */
package firmware

import androidx.appcompat.app.AppCompatActivity
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import app.firmware.FirmwareViewModel as BaseFirmwareViewModel
import app.util.getViewModel

open class BaseFirmwareFragment : FirmwareBaseFragment<ConnectingBinding>() {
    final override fun createViewModel(): BaseFirmwareViewModel {
        return (context as AppCompatActivity).getViewModel(FirmwareViewModel::class.java)
    }

}
