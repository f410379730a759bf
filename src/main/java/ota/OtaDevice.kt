/*
 * Wraps one Bluetooth device and its OTA process in an SPP connector, and relays the connector's
 * listener events to every registered OtaDeviceCallback. connect() picks a service UUID, marks the
 * connector as connecting and hands an RFCOMM socket to a ConnectTask on its own thread. send()
 * queues data on the connector's handler, while sendCommand() suspends on a synchronous exchange
 * for up to 15 seconds. The updating flag turns true on each progress notice and false on
 * disconnect, cancel, success or release.
 */
package ota

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import app.dispatch.DeferredTask
import app.util.LogHelper
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.ota.entity.OTAProcess
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.withTimeout
import ota.connector.ConnectTask
import ota.connector.SppConnector
import ota.connector.SppOtaConnector
import app.bluetooth.BluetoothDeviceManager
import worker.CallbackThread

class OtaDevice(
    val device: BluetoothDevice, val process: OTAProcess
) : SppOtaConnector.ConnectionListener {
    val connection = SppOtaConnector()
    /**
     * Copy-on-write, so callbacks can be added or cleared while another thread iterates them
     * during a notification.
     */
    val callbacks = CopyOnWriteArrayList<OtaDeviceCallback>()
    var updating: Boolean = false

    init {
        // Wired before any connect() call can run, so connector events always reach this object.
        connection.listener = this
        connection.otaProcess = process
    }

    override fun onMessage(data: ByteArray?) {}

    fun connect() {
        LogHelper.log(Log.DEBUG, "connect")
        val connector = connection
        val target = device
        // Falls back to OTA_UUID when the process or its sppUUID is null; the default SPP UUID
        // below is a last resort.
        val sppUUID: UUID? = connector.otaProcess?.sppUUID ?: SppOtaConnector.OTA_UUID
        // state 1: a connect is in progress, state 2: already connected
        if (connector.state != 1) {
            if (connector.state == 2) {
                LogHelper.log(Log.INFO, "OTA connect state is already connected.${connector.state},$target")
                // The listener is this object, so the posted notice reaches every callback on the
                // connector's handler.
                connector.handler.post { connector.listener?.onConnected() }
            } else {
                // Marked as connecting before the socket exists, so a second connect() in the
                // meantime stops at the state check.
                connector.setState(1)
                val uuid: UUID = sppUUID ?: SppConnector.DEFAULT_SPP_UUID
                try {
                    if (!BluetoothDeviceManager.defaultInstance.hasBluetoothPermissions()) {
                        connector.setState(0)
                        connector.reportError(257, "Missing necessary permissions")
                    } else {
                        val socket: BluetoothSocket = target.createRfcommSocketToServiceRecord(uuid)
                        if (!BluetoothDeviceManager.defaultInstance.hasBluetoothPermissions()) {
                            connector.setState(0)
                            connector.reportError(257, "Missing necessary permissions")
                        } else {
                            // Runs ConnectTask on a new CallbackThread, so connect() returns
                            // without waiting.
                            CallbackThread(ConnectTask(socket, connector, target)).start()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Returns to state 0 so a later connect() can retry; this uses the same code
                    // 257 as the permission case.
                    connector.setState(0)
                    connector.reportError(257, e.message)
                }
            }
        }
    }

    fun disconnect() {
        updating = false
        LogHelper.log(Log.DEBUG, "disconnect")
        connection.disconnect()
    }

    fun notifyCancelled() {
        updating = false
        callbacks.forEach { it.onCancelled() }
    }

    fun notifySuccess() {
        updating = false
        callbacks.forEach { it.onSuccess() }
    }

    override fun onDisconnected() {
        callbacks.forEach { it.onDisconnected() }
    }

    override fun onConnected() {
        callbacks.forEach { it.onConnected() }
    }

    override fun onError(error: Int, msg: String?) {
        LogHelper.log(Log.ERROR, "callback size:${callbacks.size}")
        callbacks.forEach { it.onError(error, msg) }
    }

    fun notifyProgress() {
        updating = true
        // Reads process.sendProcess at call time, so the process must hold the new value before
        // this is called.
        LogHelper.log(Log.DEBUG, "OTADevice onUpdateProgress progress:${process.sendProcess}")
        callbacks.forEach { it.onProgress(process.sendProcess) }
    }

    // true when the address is not empty and is not among the listed devices
    fun isPaired(): Boolean {
        val address = this.address
        if (address != null && address.isEmpty()) {
            return false
        }
        // A null bonded list gives a null match, so the result is then true.
        val found = BluetoothBroadcast.instance.getBondedDevices()?.firstOrNull { it.address == address }
        return found == null
    }

    fun addCallback(callback: OtaDeviceCallback) {
        this.callbacks.add(callback)
    }

    val address: String get() = device.address

    fun release() {
        updating = false
        // Evaluated before disconnect(), so the log shows the state at the moment of release.
        LogHelper.log(Log.DEBUG, "release ${connection.isConnected() && isPaired()}")
        disconnect()
        callbacks.clear()
    }

    fun send(data: ByteArray) {
        val connector: SppConnector = connection
        // Posted with the code 14 to the connector's handler, so send() returns before the task
        // runs.
        connector.handler.post(DeferredTask(data, connector, 14))
    }

    suspend fun sendCommand(commandType: Byte, data: ByteArray): ByteArray? {
        val connector = connection
        // If syncSend is still suspended after 15000 ms, withTimeout cancels it and throws
        // TimeoutCancellationException to the caller.
        return withTimeout(15000L) { connector.syncSend(commandType, data) }
    }

    interface OtaDeviceCallback {
        fun onProgress(process: Int)
        fun onSuccess()
        fun onError(error: Int, msg: String?)
        fun onDisconnected()
        fun onConnected()
        fun onCancelled()
    }
}
