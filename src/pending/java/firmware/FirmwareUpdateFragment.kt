package firmware

import androidx.appcompat.app.AppCompatActivity
import app.binding3.PairBinding
import app.firmware.FirmwareUpdateBaseFragment
import app.firmware.FirmwareViewModel as BaseFirmwareViewModel
import app.util.getViewModel

class FirmwareUpdateFragment : FirmwareUpdateBaseFragment<PairBinding>() {
    override fun createViewModel(): BaseFirmwareViewModel {
        // Throws if the fragment is detached or its host is not an AppCompatActivity.
        return (context as AppCompatActivity).getViewModel(FirmwareViewModel::class.java)
    }
}
