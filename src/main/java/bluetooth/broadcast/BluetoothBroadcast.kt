/*
 * Wraps the shared BluetoothHelper from BluetoothHelperHolder as a single instance for classic
 * Bluetooth. Its private constructor attaches a discovery listener and an event listener to the
 * helper. Discovery start, stop and paired devices go to the single BroadcastListener, while
 * adapter and connection events go to each registered BluetoothScanCallback. Devices found by
 * discovery are paired through DeviceLinker on an IO coroutine and delivered on the main thread,
 * which is also the path bleCallback gives BLE results. The remaining members are queries on the
 * helper that return null or false when the helper or the value they read is missing.
 */
package bluetooth.broadcast

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.location.LocationManager
import android.util.Log
import app.bluetooth2.BluetoothDeviceItem
import app.util.LogHelper
import bluetooth.callback.BluetoothScanCallback
import bluetooth.helper.BluetoothHelperHolder
import bluetooth.pairing.DeviceLinker
import com.taltato.broadcase.manager.BluetoothHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BluetoothBroadcast {
    private constructor() {
        val discoveryListener: BluetoothHelper.DiscoveryListener =
            object : BluetoothHelper.DiscoveryListener {
                override fun onDiscoveryStarted() {
                    LogHelper.log(Log.DEBUG, "Start classic bluetooth scan")
                    // listener is read at each event, so a listener set after construction still
                    // receives discovery start and stop.
                    if (this@BluetoothBroadcast.listener != null) {
                        this@BluetoothBroadcast.listener!!.onScanStarted()
                    }
                }

                override fun onDiscoveryFinished() {
                    LogHelper.log(Log.DEBUG, "Turn off classic bluetooth scanning")
                    if (this@BluetoothBroadcast.listener != null) {
                        this@BluetoothBroadcast.listener!!.onScanStopped()
                    }
                }

                // pairDevices runs off the main thread; an empty result ends the coroutine without
                // calling listener.
                override fun onDeviceFound(device: BluetoothDevice) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val pairDevice = DeviceLinker.pairDevices(device)
                        if(pairDevice.isEmpty()){
                            return@launch
                        }

                        // Switches to the main thread before calling listener, so onDeviceFound
                        // implementations can touch UI.
                        withContext(Dispatchers.Main) {
                            pairDevice.forEach { device ->
                                listener?.onDeviceFound(device)
                            }
                        }
                    }
                }
            }

        // Forwards adapter and connection events to each connectListeners entry; a repair request
        // is reported to them as onDeviceFound.
        val eventListener: BluetoothHelper.BluetoothEventListener =
            object : BluetoothHelper.BluetoothEventListener {
                override fun onBluetoothOn() {
                    connectListeners.forEach { connectListener ->
                        connectListener.onScanStart()
                    }
                }

                override fun onBluetoothOff() {
                    connectListeners.forEach { connectListener ->
                        connectListener.onScanStop()
                    }
                }

                override fun onDeviceDisconnected(device: BluetoothDevice) {
                    connectListeners.forEach { connectListener ->
                        connectListener.onDeviceLost(device)
                    }
                }

                override fun onRepairRequested(device: BluetoothDevice) {
                    connectListeners.forEach { connectListener ->
                        connectListener.onDeviceFound(device)
                    }
                }

                override fun onConnectionStateChanged(device: BluetoothDevice, status: Int, rssi: Int) {
                    connectListeners.forEach { connectListener ->
                        connectListener.onRssiChanged(device, status)
                    }
                }
            }

        // Both listeners are attached once, when the instance is created; if the helper is null at
        // that moment, none is attached.
        helper?.discoveryListener = discoveryListener
        helper?.listeners?.add(eventListener)
    }

    companion object {
        /**
         * Reading instance initializes SingletonHolder, which creates the single
         * BluetoothBroadcast and so registers its helper listeners.
         */
        var instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        val holder = BluetoothBroadcast()
    }

    /**
     * Retrieve paired devices
     *
     * @return Set：paired devices
     */
    @SuppressLint("MissingPermission")
    fun getBondedDevices(): Set<BluetoothDevice>? {
        // Returns null instead of an empty set when permission is missing or the helper or adapter
        // is null.
        if (helper?.hasBluetoothPermissions() == true) {
            return helper?.bluetoothAdapter?.bondedDevices
        }
        return null
    }

    /**
     * Retrieve connected devices
     * @return List：Connected Devices。
     */
    @SuppressLint("MissingPermission")
    fun getConnectedDevices(): MutableList<BluetoothDevice>? {
        if (helper?.hasBluetoothPermissions() == true) {
            // Reads connected devices from the helper's a2dp profile; null when permission is
            // missing or the helper or profile is null.
            return helper?.a2dp?.connectedDevices
        }
        return null
    }

    /**
     * Whether classic discovery is running; false without permission.
     */
    @SuppressLint("MissingPermission")
    fun isScanning(): Boolean {
        return helper?.hasBluetoothPermissions() == true && helper?.bluetoothAdapter?.isDiscovering == true
    }

    suspend fun bondDevice(device: BluetoothDevice): Boolean {
        // A null helper yields false.
        return (helper?.bondDevice(device) ?: false)
    }

    fun getDeviceByAddress(address: String): BluetoothDevice? {
        // An empty address returns null before getRemoteDevice is reached, since that call throws
        // for an address it cannot parse.
        if (address.isEmpty()) {
            return null
        }
        return helper?.bluetoothAdapter?.getRemoteDevice(address)
    }

    val helper: BluetoothHelper?
        get() = BluetoothHelperHolder.instance.bluetoothHelper

    /**
     * The location manager and the Bluetooth manager are available
     *
     * @return true：available
     */
    val isReady: Boolean
        get() = (helper?.locationManager != null
                && helper?.bluetoothManager != null)

    /**
     * Location switch status
     *
     * @return location true:on
     */
    val isLocationEnabled: Boolean
        get() = helper?.locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                helper?.locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true

    interface BroadcastListener {
        /**
         * Device found
         *
         * @param info Bluetooth device item
         */
        fun onDeviceFound(info: BluetoothDeviceItem)

        fun onScanStarted()

        fun onScanStopped()
    }

    /**
     * Single receiver for discovery and found-device events; assigning it replaces the previous
     * one, and null silences them.
     */
    var listener: BroadcastListener? = null
    /**
     * Receivers for adapter and connection events, iterated in HashSet order.
     */
    private val connectListeners: MutableSet<BluetoothScanCallback> = HashSet()

    /**
     * Passes devices found through BLE to the listener on the main thread
     */
    fun bleCallback(devices: List<BluetoothDeviceItem>) {
        // The Main context given to launch overrides the scope's IO dispatcher, so listener is
        // called on the main thread, once per device in list order.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main) {
            devices.forEach { device ->
                listener?.onDeviceFound(device)
            }
        }
    }

    /**
     * Add bluetooth connection monitoring
     */
    fun addConnectListener(onConnectInterface: BluetoothScanCallback) {
        // The firstOrNull test uses equality, the same test HashSet.add applies, so a listener
        // already present is not added twice.
        if (connectListeners.firstOrNull { it == onConnectInterface } == null) {
            connectListeners.add(onConnectInterface)
        }
    }

    /**
     * Classic bluetooth switch status
     *
     * @return Bluetooth true:on
     */
    val isBluetoothEnabled: Boolean
        get() = helper?.isAdapterEnabled() ?: false

    /**
     * Whether the phone has a Bluetooth adapter at all
     */
    fun isBluetoothSupported(): Boolean {
        // Checks only that the helper exposes an adapter; a null helper also gives false.
        return helper?.bluetoothAdapter != null
    }

    /**
     * Whether classic bluetooth has permissions
     *
     * @return classic bluetooth permission true:has
     */
    fun hasBluetoothPermission(): Boolean {
        // A null helper gives false.
        return helper?.hasBluetoothPermissions() ?: false
    }
}
