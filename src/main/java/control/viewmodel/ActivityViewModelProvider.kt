/*
 * Fragment base whose view model is the ControlSharedViewModel owned by its host activity. This
 * means it shares one instance with sibling fragments, and a host that isn't an AppCompatActivity
 * makes the cast throw.
 */
package control.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ConnectingBinding
import app.firmware.FirmwareBaseFragment
import app.firmware.FirmwareViewModel

open class ActivityViewModelProvider : FirmwareBaseFragment<ConnectingBinding>() {
    override fun createViewModel(): FirmwareViewModel {
        val tmpActivity = context as AppCompatActivity
        return ViewModelProvider(tmpActivity).get(ControlSharedViewModel::class.java)
    }
}
