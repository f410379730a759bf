/*
 * On true, fills the shared rebootPopup with OK and Cancel labels and a try-again message. It then
 * shows the popup with HandleConnectionAction as the confirm action; false does nothing.
 */
package cynoria.ui

import com.taltato.ear.two.R
import com.taltato.ear.two.dual.os.OSCynoRiaActivity

class ShowConnectResultCallback(
    private val activity: OSCynoRiaActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            with(activity) {
                rebootPopup.positiveText.set(getString(R.string.okay))
                rebootPopup.negativeText.set(getString(R.string.cancel))
                rebootPopup.message.set(getString(R.string.try_again_later))
                // The title separates a device that is still connected, where the operation
                // failed, from one that is not, which counts as a timeout.
                if (viewModel.controller.getConnectedDevice()?.isConnected == true)
                    rebootPopup.title.set(getString(R.string.fail_to_operate))
                else
                    rebootPopup.title.set(getString(R.string.connection_timeout))

                showConfirmDialog(rebootPopup, HandleConnectionAction(this))
            }
        }
    }
}
