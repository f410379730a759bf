/*
 * Firmware update fragment with the pair binding that gets this package's FirmwareViewModel from
 * its host, which must be an AppCompatActivity for the cast to succeed.
 */
package firmware

import androidx.appcompat.app.AppCompatActivity
import app.binding3.PairBinding
import app.firmware.BaseFirmwareFragment
import app.firmware.FirmwareViewModel as BaseFirmwareViewModel
import app.util.getViewModel

class FirmwareUpdateFragment : BaseFirmwareFragment<PairBinding>() {
    override fun createViewModel(): BaseFirmwareViewModel {
        return (context as AppCompatActivity).getViewModel(FirmwareViewModel::class.java)
    }
}
