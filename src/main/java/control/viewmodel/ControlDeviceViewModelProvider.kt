/*
 * Same activity-scoped ControlSharedViewModel lookup on a BaseFirmwareFragment, so within one
 * activity it receives the instance ActivityViewModelProvider subclasses get.
 */
package control.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding3.PairBinding
import app.firmware.BaseFirmwareFragment
import app.firmware.FirmwareViewModel

class ControlDeviceViewModelProvider : BaseFirmwareFragment<PairBinding>() {
    override fun createViewModel(): FirmwareViewModel {
        val tmpActivity = context as AppCompatActivity
        return ViewModelProvider(tmpActivity).get(ControlSharedViewModel::class.java)
    }
}
