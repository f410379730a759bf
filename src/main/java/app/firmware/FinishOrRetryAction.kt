package app.firmware

import androidx.databinding.ViewDataBinding
import app.network.NetworkUtils2
import com.taltato.telrolio.ota.BaseFirmwareActivity

class FinishOrRetryAction(private val activity: BaseFirmwareActivity<*>) : () -> Unit {
    override fun invoke() {
        // Retries through onServerError only when a network is available; otherwise finishes the
        // activity.
        if (NetworkUtils2.isNetworkAvailable(activity)) {
            activity.firmwareViewModel.onServerError()
        } else {
            activity.finish()
        }
    }
}
