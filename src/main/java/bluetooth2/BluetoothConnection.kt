/*
 * Manages one RFCOMM link to a Bluetooth device. connect checks permission, stops classic
 * discovery and BLE scanning on newer SDKs, creates a socket and waits up to 8 seconds on the
 * connect executor. openSocket then finishes the link and starts a ReceiveLoop and a SendLoop,
 * each on its own single-thread executor. The integer state goes from 0 to 1 to 2 on success, and
 * through 3 back to 0 on disconnect, and every setState call posts onStateChanged to the main
 * thread. Subclasses override onStateChanged and onReceive, and outgoing bytes are added to
 * syncQueue or asyncQueue, which SendLoop drains.
 */
package bluetooth2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import bluetooth.scan.cache.ScanCache
import com.taltato.nothing_protocol_tool.bluetooth_protocol.scan.BluetoothBroadcastReceiver
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import app.bluetooth3.BleScanner
import app.bluetooth3.ClassicScanner
import app.util4.hasNearbyDevicePermissions

open class BluetoothConnection {
    companion object {
        /**
         * Default service UUID, used whenever connect is given a null connectUuid.
         */
        val DEFAULT_UUID: UUID =
            UUID.fromString("AEAC4A03-DFF5-498F-843A-34487CF133EB")
    }

    var device: BluetoothDevice? = null
    var serviceUuid: UUID = DEFAULT_UUID
    var socket: BluetoothSocket? = null
    /**
     * Callbacks and state notifications are posted here so overrides run on the main thread,
     * whichever worker thread triggered them.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A var because connectWithTimeout replaces it after a failure, since after shutdownNow the
     * old executor rejects further submits.
     */
    var connectExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Single-threaded and reused for every connection, so a new ReceiveLoop only starts once the
     * previous one has returned.
     */
    val readExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val sendExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    var sendLoop: SendLoop? = null
    /**
     * Shared with each SendLoop, which writes entries from here before any in asyncQueue; the
     * copy-on-write list lets callers add from any thread while the loop removes.
     */
    val syncQueue = CopyOnWriteArrayList<ByteArray>()
    val asyncQueue = CopyOnWriteArrayList<ByteArray>()

    // 0 disconnected, 1 connecting, 2 connected, 3 disconnecting
    var state = AtomicInteger(0)

    /**
     * 连接成功 :device 不为空 & socket 有
     *
     */
    fun connect(context: Context?, device: BluetoothDevice?, connectUuid: UUID?) {
        val currentState = state.get()
        // Repeating the current state still posts onStateChanged, so a second call while
        // connecting or connected re-notifies instead of starting another attempt.
        if (currentState == 1) {
            setState(1)
            Log.w("${javaClass.simpleName}", "device is connecting not need reconnect")
            return
        }
        if (state.get() == 2) {
            Log.w("${javaClass.simpleName}", "device is connected not need reconnect")
            setState(2)
            return
        }
        setState(1)
        this.device = device
        this.serviceUuid = connectUuid ?: DEFAULT_UUID
        if (context == null || !context.hasNearbyDevicePermissions()) {
            setState(0)
            Log.e("${javaClass.simpleName}", "connect fail not has permission")
            return
        }
        if (connectUuid == null) {
            Log.d("${javaClass.simpleName}", "connect device uuid is null")
        }
        if (this.device == null) {
            Log.d("${javaClass.simpleName}", "connect device is null")
        }
        // Scanning is only stopped on API levels above 23 (VERSION_CODES.M); on 23 and below a
        // running discovery is left alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            with(ClassicScanner) {
                ensureInit(context)
                val receiver: BluetoothBroadcastReceiver = ClassicScanner.receiver!!
                // Without permission the adapter is not queried and discovery is treated as
                // running, but cancelDiscovery is still only called with permission.
                val isDiscovering = if (context.hasNearbyDevicePermissions()) {
                    receiver.bluetoothAdapter?.isDiscovering == true
                } else {
                    true
                }
                if (isDiscovering) {
                    val discoveryReceiver: BluetoothBroadcastReceiver = ClassicScanner.receiver!!
                    if (context.hasNearbyDevicePermissions()) {
                        discoveryReceiver.bluetoothAdapter?.cancelDiscovery()
                    }
                }
            }
            with(BleScanner) {
                setScanning(false, context)
            }
            // The cached classic and BLE scan results are cleared as part of stopping the scan.
            val scanClassicDeviceMap = ScanCache.classicScanMap
            scanClassicDeviceMap.clear()
            val scanBleDeviceMap = ScanCache.bleScanMap
            scanBleDeviceMap.clear()
            Log.d(
                "${ClassicScanner.javaClass.simpleName}",
                "stop scan mainActivity stopScan scanClassicDeviceMap size:${scanClassicDeviceMap},scanBleDeviceMap size:${scanBleDeviceMap}"
            )
        }
        // A null device ends the attempt here, after scanning has already been stopped, and drops
        // state back to 0.
        val bluetoothDevice = this.device ?: run {
            setState(0)
            return
        }
        val mDeviceUUID = this.serviceUuid
        try {
            val socket = bluetoothDevice.createRfcommSocketToServiceRecord(mDeviceUUID)
            connectWithTimeout(bluetoothDevice, socket)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("${javaClass.simpleName}", "connect failed socket create exception")
            setState(0)
        }
    }

    fun disconnect() {
        if (state.get() == 0) {
            Log.w("${javaClass.simpleName}", "device is disconnect not need repeat disconnect")
        }
        setState(3)
        try {
            // Clearing syncMessages and messages empties the shared syncQueue and asyncQueue, and
            // running = false makes SendLoop exit at its next loop check.
            sendLoop?.apply {
                syncMessages.clear()
                messages.clear()
                running = false
            }
            socket?.close()
            // If close throws, this line is skipped and state stays 3, while finally still drops
            // socket and device.
            setState(0)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            socket = null
            device = null
        }
    }

    fun connectWithTimeout(
        device: BluetoothDevice,
        socket: BluetoothSocket
    ) {
        try {
            val future = connectExecutor.submit(ConnectTask(this, socket, device))
            // Blocks the calling thread for up to 8000 ms; a timeout, an exception from the task
            // or an interrupt all land in the catch below.
            future.get(
                8000L,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                sendLoop?.apply {
                    syncMessages.clear()
                    messages.clear()
                    running = false
                }
                this.socket?.close()
            } catch (e: IOException) {
                Log.e(
                    "${javaClass.simpleName}",
                    "connect future timeout close socket exception:${e.message}"
                )
            }
            setState(0)
            // shutdownNow interrupts the running task, and the new executor lets the next connect
            // submit again.
            connectExecutor.shutdownNow()
            connectExecutor = Executors.newSingleThreadExecutor()
        }
    }

    @SuppressLint("MissingPermission")
    fun openSocket(socket: BluetoothSocket, onFailed: () -> Unit) {
        try {
            this.socket = socket
            // Blocks until the link is up or throws IOException; state becomes 2 only after this
            // and inputStream succeed.
            socket.connect()
            val inStream = socket.inputStream
            setState(2)
            Log.w("${javaClass.simpleName}", "connect successful")
            // When the read loop ends, disconnect runs on the read thread.
            readExecutor.execute(
                ReceiveLoop(
                    inStream,
                    object : ConnectionListener {
                        override fun onMessage(bytes: ByteArray) {
                            mainHandler.post {
                                onReceive(bytes)
                            }
                        }

                        override fun onDisconnected() {
                            disconnect()
                        }
                    })
            )
            // A new SendLoop per connection, built on the same queue lists, so bytes queued before
            // this point are sent once it runs.
            sendLoop = SendLoop(socket, syncQueue, asyncQueue)
            sendExecutor.execute(sendLoop!!)
        } catch (e: IOException) {
            Log.e(
                "${javaClass.simpleName}",
                "socket connect failed exception:${e.message}"
            )
            // Only IOException reaches onFailed; RetryConnectAction passes a DisconnectAction
            // here, so a second failure sets state 0.
            onFailed()
        }
    }

    /**
     * Implemented inline by openSocket; ReceiveLoop calls onMessage on the read thread, which is
     * why openSocket posts it to mainHandler.
     */
    interface ConnectionListener {
        fun onMessage(bytes: ByteArray)
        fun onDisconnected()
    }

    /**
     * Closes the failed socket and retries on RFCOMM channel 15 through the hidden createRfcommSocket method.
     */
    class RetryConnectAction(
        val socket: BluetoothSocket,
        val owner: BluetoothConnection,
        val device: BluetoothDevice
    ) : () -> Unit {

        override fun invoke() {
            val tempSocket = socket
            tempSocket.close()

            val method = device.javaClass.getMethod("createRfcommSocket", Int::class.java)
            method.isAccessible = true
            val retrySocket = method.invoke(device, 15)
            // If the reflective call returns something other than a BluetoothSocket, nothing
            // further runs and state is left as it was; reflection errors propagate out of invoke.
            if (retrySocket is BluetoothSocket) {
                owner.openSocket(retrySocket, DisconnectAction(owner))
            }
        }
    }

    fun setState(newState: Int) {
        // Same-value updates are logged but still notified; the posted block reads state when it
        // runs, so two quick updates can both report the later value.
        if (newState == state.get()) {
            Log.w("${javaClass.simpleName}", "update state is same value ")
        } else {
            state.set(newState)
        }
        Log.w("${javaClass.simpleName}", "update state state:$newState ")
        mainHandler.post {
            onStateChanged(state.get())
        }
    }

    // Called on the main thread with the state current when the post runs.
    open fun onStateChanged(state: Int) {}

    // Called on the main thread with each chunk read from the socket.
    open fun onReceive(bytes: ByteArray) {}

}
