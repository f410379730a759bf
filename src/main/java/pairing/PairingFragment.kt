/*
 * Fragment on FirmwareBaseFragment with a ConnectingBinding whose view model is the
 * activity-scoped PairingViewModel, one instance shared across that activity.
 */
package pairing

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import firmware.FirmwareViewModel

open class PairingFragment : FirmwareBaseFragment<ConnectingBinding>() {

    override fun createViewModel(): FirmwareViewModel =
        ViewModelProvider(context as AppCompatActivity)[PairingViewModel::class.java]
}
