package dual

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.protocol.JalreRioSppProtocol
import com.taltato.ear.two.dual.entity.DualDeviceEvent
import com.taltato.ear.two.dual.entity.DualDeviceItem
import com.taltato.ear.two.dual.entity.EarDualList
import kotlinx.coroutines.launch
import settings.AncSettingsRepository
import tws.device.TwsSyncController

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
     * The same observable as isLoading, under the name the screen's binding reads: taps on the
     * switch are ignored while it holds true.
     */
    @JvmField
    val switching = isLoading

    /**
     * Dual connection is on; the switch shows it.
     */
    @JvmField
    val connected = ObservableField<Boolean>()

    /**
     * Shows the source list and its heading.
     */
    @JvmField
    val online = ObservableField<Boolean>()

    /**
     * Heading text above the source list.
     */
    @JvmField
    val title = ObservableField<String>()

    /**
     * Set by getSupportedFeature from the earbuds' feature reply.
     */
    var supportSupported = false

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

    init {
        viewModelScope.launch {
            getSupportedFeature()
            readDeviceList()
        }
    }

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
                connected.set(enable)
                connectedEvent.value = true
            } else if (controller.getConnectedDevice()?.isConnected == true) {
                retryErrorEvent.value = true
            } else {
                errorEvent.value = true
            }
        }
    }

    /**
     * Reads the sources the earbuds know (EarDualList, on AncSettingsRepository's chosen id) into
     * deviceList; the list shows while dual connection is on.
     */
    suspend fun readDeviceList() {
        val payload = controller.getConnectedDevice()?.request(AncSettingsRepository.DUAL_SOURCES)?.payload ?: return
        deviceList.clear()
        deviceList.addAll(EarDualList(payload).deviceList)
        online.set(connected.get() == true && deviceList.isNotEmpty())
        deviceListEvent.value = true
    }

    /**
     * Connects (connect true) or disconnects the source with this address. The payload is laid out
     * as the earbuds report a source (DualDeviceEvent): the connect flag, then the six address
     * bytes; the earbuds answer with the source's state as a DualDeviceEvent, and the list is read
     * again when it says so. Either way the row leaves its changing state and the list is redrawn.
     */
    fun setDeviceConnected(connect: Boolean, address: String) {
        val item = deviceList.firstOrNull { it.address.get() == address } ?: return
        viewModelScope.launch {
            val device = controller.getConnectedDevice()
            val reply = device?.let {
                TwsSyncController(it).apply {
                    rightSyncId = AncSettingsRepository.DUAL_SOURCE_SET
                    rightPayload = byteArrayOf(if (connect) 1 else 0) + (item.addressByte ?: ByteArray(0))
                }.sendForReply(false, null)
            }
            item.isChangeState.set(false)
            if (reply?.isRspOk() == true) {
                val event = DualDeviceEvent(reply.payload ?: ByteArray(0))
                deviceList.firstOrNull { it.address.get() == event.address }?.setConnectState(event.connected)
                if (event.needUpdate) {
                    readDeviceList()
                }
            }
            deviceListEvent.value = true
        }
    }
}
