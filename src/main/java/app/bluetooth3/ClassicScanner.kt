/*
 * Holds one shared Bluetooth broadcast receiver and passes its events on to ScanCache and to
 * ClassicStateListener objects. ensureInit or init creates the receiver once and wires two
 * callbacks into it. One callback records classic discovery results keyed by device address. The
 * other passes Bluetooth-off, unbonding and connection-state events to every listener in
 * listeners. BleScanner also reads its adapter from this receiver, so it calls ensureInit before
 * scanning.
 */
package app.bluetooth3

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import app.util.logTag
import bluetooth.scan.cache.ScanCache
import com.taltato.link.bluetooth.scan.entity.ClassicScanMapItem
import com.taltato.nothing_protocol_tool.bluetooth_protocol.scan.BluetoothBroadcastReceiver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ClassicScanner {

    /**
     * The receiver is null until init runs and is never cleared here, so later init calls only log
     * a warning.
     */
    var receiver: BluetoothBroadcastReceiver? = null

    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The listeners set receives the state callbacks below; callers add and remove entries
     * directly.
     */
    val listeners = HashSet<ClassicStateListener>()

    private val broadcastCallback: BluetoothBroadcastReceiver.DiscoveryListener =
        object : BluetoothBroadcastReceiver.DiscoveryListener {
        // The tag is built the same way as in the other callbacks. The device is then stored under
        // its address only if that address is absent, so the first record for an address is kept.
        override fun onDeviceFound(device: BluetoothDevice) {
            var clIsNullnameQ: String = javaClass.getSimpleName()

            if (clIsNullnameQ.isEmpty()) {
                var fullClassName: String = javaClass.getName()
                val dotIndex = fullClassName.lastIndexOf(".")
                if (dotIndex != -1) {
                    fullClassName = fullClassName.substring(dotIndex + 1)
                }
                clIsNullnameQ = fullClassName.substringBefore("$")
            }

            Log.d(clIsNullnameQ, "found classic device:" + device.address + " ")
            val address = device.address
            if (!ScanCache.classicScanMap.containsKey(address)) {
                //添加入列
                ScanCache.classicScanMap[address] = ClassicScanMapItem(false, address, device)
            }

        }

        override fun onDiscoveryStarted() {
            Log.i(this.logTag(), "Start classic bluetooth scan")
        }

        override fun onDiscoveryFinished() {
            Log.i(this.logTag(), "Turn off classic bluetooth scanning")
        }
    }

    /**
     * ensureInit is synchronized on the object, so concurrent callers create at most one receiver;
     * it logs an error each time it has to create one.
     */
    @Synchronized
    fun ensureInit(context: Context) {
        if (receiver == null) {
            Log.e(this.logTag(), "ClassicBluetooth not init")
            init(context)
        }
    }

    /**
     * Discovery events go to broadcastCallback and adapter and connection events go to
     * stateCallback. stateCallback is declared below, but it is assigned during object
     * initialisation, before any call to init can run.
     */
    fun init(context: Context) {
        if (receiver != null) {
            Log.w(this.logTag(), "repeat init Manager")
            return
        }

        receiver = BluetoothBroadcastReceiver(context)
        receiver!!.discoveryListener = broadcastCallback
        receiver!!.connectionListeners.add(stateCallback)
    }

    // listener
    private val stateCallback: BluetoothBroadcastReceiver.ConnectionListener =
        object : BluetoothBroadcastReceiver.ConnectionListener {
        override fun onBluetoothOn() {
            Log.i(this.logTag(), "bluetooth switch open")
        }

        // Only the off event reaches listeners; the on event above is just logged.
        override fun onBluetoothOff() {
            Log.i(this.logTag(), "bluetooth switch close")
            listeners.forEach {
                it.onBluetoothOff()
            }
        }

        // This event is only logged; no listener is notified.
        override fun onDeviceRepairing(device: BluetoothDevice) {
            var clIsNullnameQ: String = javaClass.getSimpleName()

            if (clIsNullnameQ.isEmpty()) {
                var fullClassName: String = javaClass.getName()
                val dotIndex = fullClassName.lastIndexOf(".")
                if (dotIndex != -1) {
                    fullClassName = fullClassName.substring(dotIndex + 1)
                }
                clIsNullnameQ = fullClassName.substringBefore("$")
            }

            Log.i(clIsNullnameQ, "classic add new device:" + device.address)
        }

        // Listeners see a device that lost its bond as removed, through onDeviceRemoved.
        override fun onDeviceNotBonded(device: BluetoothDevice) {
            var clIsNullnameQ: String = javaClass.getSimpleName()

            if (clIsNullnameQ.isEmpty()) {
                var fullClassName: String = javaClass.getName()
                val dotIndex = fullClassName.lastIndexOf(".")
                if (dotIndex != -1) {
                    fullClassName = fullClassName.substring(dotIndex + 1)
                }
                clIsNullnameQ = fullClassName.substringBefore("$")
            }

            Log.i(clIsNullnameQ, "classic delete device:" + device.address)
            listeners.forEach {
                it.onDeviceRemoved(device)
            }
        }

        // device may be null and is passed on unchanged; preState is only logged, and listeners
        // get just the new state.
        override fun onConnectionStateChanged(
            device: BluetoothDevice?,
            state: Int,
            preState: Int
        ) {
            var clIsNullnameQ: String = javaClass.getSimpleName()

            if (clIsNullnameQ.isEmpty()) {
                var fullClassName: String = javaClass.getName()
                val dotIndex = fullClassName.lastIndexOf(".")
                if (dotIndex != -1) {
                    fullClassName = fullClassName.substring(dotIndex + 1)
                }
                clIsNullnameQ = fullClassName.substringBefore("$")
            }

            Log.i(
                clIsNullnameQ,
                "classic onConnectStateChanged state:$state,preState:$preState"
            )
            listeners.forEach {
                it.onConnectStateChanged(device, state)
            }
        }
    }

    /**
     * Its three callbacks are triggered only from stateCallback, one per matching receiver event.
     */
    interface ClassicStateListener {
        /**
         * 当传统蓝牙已断开
         */
        fun onBluetoothOff()

        /**
         * 当传统蓝牙设备断开连接
         *
         * @param device 断开连接的设备
         */
        fun onDeviceRemoved(device: BluetoothDevice?)

        /**
         * 当传统蓝牙设备连接状态改变
         *
         * @param device   连接设备
         * @param newState 当前状态
         */
        fun onConnectStateChanged(device: BluetoothDevice?, newState: Int)
    }
}
