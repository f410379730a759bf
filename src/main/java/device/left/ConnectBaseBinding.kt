package device.left

import android.os.MessageQueue
import app.data.AppPreferences

/**
 * Runs once, when the main queue first goes idle after the view model is made: with a device
 * chosen it raises connectedState, which DrawerActivity answers by showing the default device
 * state; with none the empty page stays.
 */
class ConnectBaseBinding(private val viewModel: LeftViewModel) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        if (AppPreferences.currentModel.isNotEmpty()) {
            viewModel.connectedState.value = true
        }
        return false
    }
}
