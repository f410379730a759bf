package app.device

import androidx.fragment.app.DialogFragment
import bluetooth.broadcast.BleBroadcast

/**
 * Dialog shown while searching for BLE devices; the search runs while scanning is on.
 */
class LeDeviceSearchDialogFragment : DialogFragment() {

    fun setScanning(scanning: Boolean) {
        BleBroadcast.instance.setScanning(scanning)
    }
}
