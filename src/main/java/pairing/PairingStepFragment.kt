/*
 * Uses the activity-scoped PairingViewModel and, whenever the base class shows its retry dialog,
 * also disconnects the device held in OtaHelper.deviceInfo, doing nothing if that is null.
 */
package pairing

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding3.PairBinding
import app.firmware.BaseFirmwareFragment
import firmware.FirmwareViewModel
import app.ota.helper.OtaHelper

class PairingStepFragment : BaseFirmwareFragment<PairBinding>() {

    override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity)[PairingViewModel::class.java]

    override fun showRetryDialog() {
        super.showRetryDialog()
        OtaHelper.deviceInfo?.disconnect()
    }
}
