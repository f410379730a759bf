/*
 * Wraps one classic Bluetooth device in a BluetoothConnection. It turns scanner link events and
 * connection state changes into a LiveData state and an optional call that suspends until
 * connected. Construction registers a listener with ClassicScanner. A link coming up while state
 * is 0 starts a background connect, and a link drop or Bluetooth off resets state to 0 and fails
 * any pending wait. connectAndWait installs a ConnectCallback that onStateChanged resumes, and the
 * listener stays registered until unregisterCallback runs, which onDeviceRemoved does for this
 * device.
 */
package bluetooth.device

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.bluetooth3.ClassicScanner
import app.util.logTag
import com.taltato.log.util.AppGlobals
import bluetooth.BluetoothDeviceUtils
import bluetooth2.BluetoothConnection
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

open class BaseTwsDevice(val remoteDevice: BluetoothDevice) : BluetoothConnection() {
    interface DeviceRecord

    val cache = HashMap<String, DeviceRecord?>()

    //设备被移除并注销回调后置为true
    private val disconnectResult = MutableLiveData<Boolean>()
    /**
     * Observable link state: 0 disconnected, 1 while the connection reports 3, 2 connected.
     */
    val connectionState = MutableLiveData<Int>()
    /**
     * Set by connectAndWait and cleared only on cancellation, so after a normal resume it stays
     * set and later state changes still reach it, where the isActive checks ignore them.
     */
    var connection: ConnectCallback? = null

    /**
     * 挂起连接设备，直到连接成功或者失败
     */
    suspend fun connectAndWait() = if (state.get() == 2 && isBluetoothConnected()) {
        connectionState.postValue(2)
        true
    } else if (!isBluetoothConnected()) {
        connectionState.postValue(0)
        false
    } else {
        (withTimeoutOrNull(10000L) {
            suspendCancellableCoroutine<Boolean> {
                connection = object : ConnectCallback {
                    override fun disconnect() {
                        // The isActive guard stops a second event from resuming the continuation
                        // again, which would throw.
                        if (it.isActive) it.resume(false)
                    }

                    override fun connect() {
                        if (it.isActive) it.resume(true)
                    }

                }
                it.invokeOnCancellation {
                    Log.d(this.logTag(), "cancel connect")
                    connection = null
                }
                // When the global is unset, the Application is fetched by reflection from
                // ActivityThread; a failure is only printed, and connect then gets null.
                if (AppGlobals.application == null) {
                    try {
                        AppGlobals.application = Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null) as Application
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Called after the callback is installed, so even an immediate state change finds
                // it.
                connect(AppGlobals.application, remoteDevice, BluetoothConnection.DEFAULT_UUID)
            }
        }?: false)
    }


    /**
     * 蓝牙是否已连接：有广播接收器时由其判断，否则由BluetoothDeviceUtils判断
     */
    fun isBluetoothConnected() = ClassicScanner.receiver?.run {
        isClassicConnected(remoteDevice)
    } ?: BluetoothDeviceUtils.isConnected(remoteDevice)

    private val callback = object : ClassicScanner.ClassicStateListener {
        override fun onConnectStateChanged(device: BluetoothDevice?, state: Int) {
            // Only this device's own link events count, as in onDeviceRemoved.
            if (device?.address != remoteDevice.address) return
            when (state) {
                BluetoothProfile.STATE_CONNECTED -> {
                    // Connects only from state 0, so repeated connected events while connecting or
                    // connected open no second connection.
                    if (this@BaseTwsDevice.state.get() == 0) {
                        GlobalScope.launch(Dispatchers.IO) {
                            if (AppGlobals.application == null) {
                                try {
                                    AppGlobals.application = Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication").invoke(null) as Application
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            connect(AppGlobals.application, device, null)
                        }
                    }
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    // Resets state, closes the connection and fails a pending connectAndWait with
                    // false.
                    if (this@BaseTwsDevice.state.get() != 0) {
                        setState(0)
                        disconnect()
                        connection?.disconnect()
                    }
                }
            }

        }


        override fun onBluetoothOff() {
            if (state.get() != 0) {
                setState(0)
                disconnect()
                connection?.disconnect()
            }
        }


        override fun onDeviceRemoved(device: BluetoothDevice?) {
            if (device?.address == remoteDevice.address) {
                unregisterCallback()
            }
        }

    }

    init {
        ClassicScanner.listeners.add(callback)
    }

    /**
     * Must be called to detach the listener, which otherwise stays in ClassicScanner.listeners and
     * keeps this object reachable.
     */
    fun unregisterCallback() {
        ClassicScanner.listeners.remove(callback)
        disconnectResult.postValue(true)
    }

    /**
     * The base throws on every call, and onReceive forwards each incoming chunk here, so
     * subclasses that receive data must override it.
     */
    open fun send(data: ByteArray) {
        throw NullPointerException()
    }

    // 0 and 2 are passed on with the pending connectAndWait's callback; 3 (disconnecting) shows as 1.
    override fun onStateChanged(state: Int) {
        when (state) {
            0 -> {
                // LiveData.setValue must run on the main thread, unlike the postValue calls in
                // connectAndWait.
                connectionState.value = 0
                connection?.disconnect()
                Log.w(logTag(), "onDisconnected connectSyncCallback is null:${connection == null}")
            }
            2 -> {
                connectionState.value = 2
                Log.w(logTag(), "onConnected connectSyncCallback is null:${connection == null}")
                connection?.connect()
            }
            3 -> connectionState.value = 1
        }
    }

    // Incoming chunks go to send, which the device classes override to build frames.
    override fun onReceive(bytes: ByteArray) = send(bytes)

    /**
     * Bridge between onStateChanged and the continuation in connectAndWait: connect resumes it
     * with true, disconnect with false.
     */
    interface ConnectCallback {
        fun connect()
        fun disconnect()
    }
}
