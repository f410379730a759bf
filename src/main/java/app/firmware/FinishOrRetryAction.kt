/*
 * Callback that asks the activity's firmware view model to handle a server error when the network
 * is available, and otherwise closes the activity.
 */
package app.firmware

import androidx.databinding.ViewDataBinding
import app.network.NetworkAvailability
import com.taltato.telrolio.ota.BaseFirmwareActivity

class FinishOrRetryAction(private val activity: BaseFirmwareActivity<*>) : () -> Unit {
    override fun invoke() {
        if (NetworkAvailability.isNetworkAvailable(activity)) {
            activity.firmwareViewModel.onServerError()
        } else {
            activity.finish()
        }
    }
}
