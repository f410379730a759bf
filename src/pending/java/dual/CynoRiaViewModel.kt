package dual

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.protocol.JalreRioSppProtocol
import com.taltato.ear.two.dual.entity.DualDeviceItem
import kotlinx.coroutines.launch

/**
 * State of the dual-connection screen: the sources the earbuds know and the switch that turns
 * dual connection on or off, which restarts the earbuds.
 */
class CynoRiaViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Talks to the connected earbuds.
     */
    val controller = JalreRioSppProtocol()

    /**
     * One row per source; the list adapter reads it directly.
     */
    @JvmField
    val deviceList = ArrayList<DualDeviceItem>()

    /**
     * The dual-connection state a change starts from, so a retry asks for the same change.
     */
    val disconnectFlag = MutableLiveData<Boolean>()

    /**
     * True while a change is being applied and the earbuds restart.
     */
    val isLoading = MutableLiveData<Boolean>()

    /**
     * True once a change has been applied.
     */
    val connectedEvent = MutableLiveData<Boolean>()

    /**
     * True when the earbuds did not take a change; it can be tried again.
     */
    val retryErrorEvent = MutableLiveData<Boolean>()

    /**
     * True when a change could not be sent because no earbuds are connected.
     */
    val errorEvent = MutableLiveData<Boolean>()

    /**
     * True when deviceList changed and the rows must be redrawn.
     */
    val deviceListEvent = MutableLiveData<Boolean>()

    /**
     * Turns dual connection on (enable true) or off.
     */
    fun toggleConnection(enable: Boolean) {
        disconnectFlag.value = !enable
        isLoading.value = true
        viewModelScope.launch {
            val applied = controller.setDualEnable(if (enable) 1 else 0)
            isLoading.value = false
            if (applied) {
                connectedEvent.value = true
            } else if (controller.getConnectedDevice()?.isConnected == true) {
                retryErrorEvent.value = true
            } else {
                errorEvent.value = true
            }
        }
    }
}
