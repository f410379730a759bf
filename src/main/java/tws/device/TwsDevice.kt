package tws.device

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.device3.DeviceCache
import com.taltato.protocol.model.Message
import control.device.EasyTWSDevice
import control.device.SyncSendCoroutine
import device.protocol.BaseDeviceProtocol
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One pair of earbuds: its state (address, name, serial number, firmware version, connection) and
 * the listeners told about connection changes and incoming messages. The SPP link, the 0x55 frames
 * and the matching of replies are EasyTWSDevice, BaseTwsDevice and BluetoothConnection; the
 * per-model protocol is started when the link comes up.
 */
class TwsDevice(val bluetoothDevice: BluetoothDevice, val protocol: BaseDeviceProtocol) :
    EasyTWSDevice(bluetoothDevice) {

    val listeners = ConcurrentHashMap<TwsDeviceListener, TwsDeviceListener>()

    val address: String
        get() = bluetoothDevice.address

    val name: String?
        @SuppressLint("MissingPermission")
        get() = bluetoothDevice.name

    var serialNumber: String? = null
    var firmwareVersion: String? = null

    // Follows the link state; callers may also clear it.
    var isConnected = false
    var isFetching = false

    /**
     * Progress of a log download from the earbud; the status is sent as the value of the next
     * data request.
     */
    val downloadState = DownloadState()
    val commandValue: Int
        get() = downloadState.status.get()

    /** Commands read again by readAll, as subscribed by the model's protocol. */
    private val readCommands = CopyOnWriteArraySet<Int>()
    private val liveDataByCommand = ConcurrentHashMap<Int, MutableLiveData<Message>>()
    private val scope = CoroutineScope(Dispatchers.IO)

    private val stateObserver = Observer<Int> { state ->
        isConnected = state == 2
        when (state) {
            0 -> protocol.disconnect()
            2 -> {
                protocol.connect()
                // The model's version read (messageObserver) takes the reply to its version command.
                protocol.getResponsePayloads().let { sendCommand(it.first, it.second) }
            }
        }
        for (listener in listeners.values) {
            listener.onStateChanged(state)
            when (state) {
                0 -> listener.onDisconnected()
                1 -> listener.onConnecting()
                2 -> listener.onConnected()
            }
        }
    }

    private val messageObserver = Observer<Message> { message ->
        // The model's protocol reads the firmware version from its version reply, which is handed on once the
        // version is taken (home's noise button of a model with noise control by firmware reads it). It keeps the
        // version with the saved earbuds on the main thread, as the settings page keeps the serial: from another
        // thread its copy of the record, read before the page's write, would put back the serial as it was.
        if (message.command == protocol.getResponsePayloads().first) {
            scope.launch(Dispatchers.Main) {
                protocol.sendMessage(message, this@TwsDevice)?.takeIf { it.isNotEmpty() }?.let { firmwareVersion = it }
                liveDataFor(message.command).postValue(message)
            }
        } else {
            liveDataFor(message.command).value = message
        }
        for (listener in listeners.values) {
            listener.onDeviceMessage(message.command, message, this)
        }
    }

    init {
        // LiveData is observed on the main thread only.
        mainHandler.post {
            connectionState.observeForever(stateObserver)
            messages.observeForever(messageObserver)
        }
    }

    fun addListener(listener: TwsDeviceListener) {
        listeners[listener] = listener
    }

    fun removeListener(listener: TwsDeviceListener) {
        listeners.remove(listener)
    }

    fun connect() {
        startConnection()
    }

    /**
     * After a classic connection reported by the system broadcast, the SPP link is tried at once.
     */
    fun startConnection(fromBroadcast: Boolean = false) {
        scope.launch {
            connectDevice(false, fromBroadcast)
        }
    }

    fun release() {
        mainHandler.post {
            connectionState.removeObserver(stateObserver)
            messages.removeObserver(messageObserver)
        }
        unregisterCallback()
        disconnect()
        protocol.release()
        for (listener in listeners.values) {
            listener.onDeviceRemoved(this)
        }
    }

    /**
     * Removes the pairing and every record of this device.
     */
    fun forget() {
        DeviceCache.removeDevice(address)
    }

    /**
     * Asks the model's protocol to read the device's state and version again.
     */
    fun updateDeviceInfo() {
        protocol.connect()
        protocol.getResponsePayloads().let { sendCommand(it.first, it.second) }
    }

    fun subscribe(commands: IntArray, enable: Boolean) {
        if (enable) {
            readCommands.addAll(commands.toList())
        } else {
            readCommands.removeAll(commands.toList().toSet())
        }
    }

    fun readAll() {
        for (command in readCommands) {
            sendCommand(command)
        }
    }

    fun requestReport(commands: IntArray) {
        for (command in commands) {
            sendCommand(command)
        }
    }

    /**
     * Queues one frame; sync frames are written before the others.
     */
    fun sendCommand(command: Int, payload: ByteArray? = null, sync: Boolean = false, crc: Boolean = true) {
        val bytes = Message(1, command, false, 0, payload, crc).toByteArray()
        if (sync) {
            syncQueue.add(bytes)
        } else {
            asyncQueue.add(bytes)
        }
    }

    /**
     * Sends one frame and waits for the reply to the same command; null after 3 s.
     */
    suspend fun request(command: Int, payload: ByteArray? = null): Message? {
        val message = Message(1, command, false, 0, payload)
        return withTimeoutOrNull(3000L) {
            SyncSendCoroutine(this@TwsDevice, message).send()
        }
    }

    suspend fun sendAndWait(command: Int, payload: ByteArray?): Boolean {
        return request(command, payload)?.isRspOk() == true
    }

    /**
     * Drops a reply still awaited for the command.
     */
    fun clearCommand(command: Int) {
        cache.remove((command and 0x7FFF).toString())
    }

    /**
     * The last message received for the command.
     */
    fun liveDataFor(command: Int): MutableLiveData<Message> {
        return liveDataByCommand.getOrPut(command) { MutableLiveData() }
    }

    class DownloadState {
        val status = AtomicInteger(0)
    }

    /**
     * Everything has an empty default, so a listener overrides only what it handles. The device
     * calls onStateChanged, onConnecting, onConnected, onDisconnected, onDeviceMessage (which
     * hands the message to onDataReceived) and onDeviceRemoved; connectDevice calls onAutoConnect
     * and onConnectRequested; the rest are called by their owners.
     */
    interface TwsDeviceListener {
        fun onStateChanged(state: Int) {}
        fun onConnecting() {}
        fun onConnected() {}
        fun onDisconnected() {}
        fun onDataReceived(command: Int, data: Message) {}
        fun onDeviceMessage(command: Int, data: Message, twsDevice: TwsDevice) {
            onDataReceived(command, data)
        }
        fun onDeviceAdded(twsDevice: TwsDevice) {}
        fun onDeviceRemoved(twsDevice: TwsDevice) {}
        fun onDeviceChanged(twsDevice: TwsDevice) {}
        fun onDeviceUpdated(twsDevice: TwsDevice) {}
        fun onAutoConnect() {}
        fun onConnectRequested(twsDevice: TwsDevice) {}
        fun onConnectFailed() {}
        fun onError(errorCode: Int) {}
        fun shouldReconnect(): Boolean = false

        // Hooks some listeners implement; the device itself does not call them.
        fun onBound() {}
        fun onUnbound() {}
        fun onReady() {}
        fun onPaused() {}
        fun onResumed() {}
        fun onTimeout() {}
        fun onStateChanged() {}
        fun onStatusUpdated() {}
        fun onSyncStarted() {}
        fun onSyncFinished() {}
        fun onSelectionChanged(value: Int) {}
        fun onDeviceDisconnected() {}
        fun onDeviceFound(twsDevice: TwsDevice) {}
        fun onDeviceLost(twsDevice: TwsDevice) {}
        fun onDeviceAttached(twsDevice: TwsDevice) {}
        fun onDeviceDetached(twsDevice: TwsDevice) {}
        fun onDeviceConnecting(twsDevice: TwsDevice) {}
        fun onDeviceConnected(twsDevice: TwsDevice) {}
        fun onDeviceDisconnected(twsDevice: TwsDevice) {}
        fun onDeviceSwitched(twsDevice: TwsDevice?) {}
        fun onFetchFinished(twsDevice: TwsDevice) {}
        fun onTwsPaired(twsDevice: TwsDevice) {}
        fun onTwsReconnecting() {}
        fun onTwsConnectionChanged() {}
        fun onTwsDetached(twsDevice: TwsDevice) {}
        fun onTwsRemoved(twsDevice: TwsDevice) {}
        fun onTwsBound(twsDevice: TwsDevice?) {}
        fun interceptMessage(): Boolean = false
        fun isConnectionReady(): Boolean = false
        fun isHandled(): Boolean = false
        fun isKeepAlive(): Boolean = false
        fun isObserving(): Boolean = false
        fun isReconnecting(): Boolean = false
        fun isSupportedByDevice(): Boolean = false
    }
}
