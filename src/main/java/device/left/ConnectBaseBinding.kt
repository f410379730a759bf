package device.left

import android.os.MessageQueue

/**
 * Runs once, when the main queue first goes idle after the view model is made: it raises
 * connectedState, which DrawerActivity answers by showing the default device state.
 */
class ConnectBaseBinding(private val viewModel: LeftViewModel) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        viewModel.connectedState.value = true
        return false
    }
}
