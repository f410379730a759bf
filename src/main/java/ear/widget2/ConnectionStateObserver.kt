/*
 * Launches the delayed device list refresh in a coroutine on the IO dispatcher, using the
 * activity's view model scope, only when the connection flag is true.
 */
package ear.widget2

import androidx.lifecycle.viewModelScope
import com.taltato.smart.widgets.nothing.NothingEarWidgetConfigActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectionStateObserver(
    private val activity: NothingEarWidgetConfigActivity
) : Function1<Boolean, Unit> {

    override fun invoke(isConnected: Boolean) {
        if (isConnected) {
            activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                DelayedAdapterRefresh.run(activity)
            }
        }
    }
}
