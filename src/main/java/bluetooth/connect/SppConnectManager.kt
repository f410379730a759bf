/*
 * Connects Bluetooth broadcast events to the devices tracked by BluetoothDeviceManager. The one
 * shared instance is built when the companion object initializes, and building it registers
 * bluetoothConnectInterface with BluetoothBroadcast. After that, scan start sends onDeviceChanged
 * to every device's listeners and scan stop disconnects every device. A lost device is removed and
 * reported through onConnectionChanged. Connection-state values either disconnect the tracked
 * device or, after a one-second wait, start a connection if it is still unconnected.
 * isSupportedDevice is a separate check that defers to the broadcast helper when one is set.
 */
package bluetooth.connect

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.util.Log
import app.bluetooth.BluetoothDeviceManager
import app.data.DatabaseRegistry
import app.util.LogHelper
import bluetooth.broadcast.BluetoothBroadcast
import bluetooth.callback.BluetoothScanCallback
import bluetooth.BluetoothDeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.LogUtil
import tws.device.TwsDevice

class SppConnectManager {

    /**
     * Holds the single instance; the companion's init reads it, so the constructor, and with it
     * the listener registration, runs once.
     */
    private object InstanceHolder {
        val shared = SppConnectManager()
    }

    val bluetoothConnectInterface: BluetoothScanCallback =
        object : BluetoothScanCallback {
            override fun onDeviceFound(bluetoothDevice: BluetoothDevice) {
                LogHelper.log(Log.DEBUG, "Add new equipment")

            }

            // onConnectionChanged may receive null when no device is tracked at this address.
            override fun onDeviceLost(device: BluetoothDevice) {
                val twsDevice = BluetoothDeviceManager.defaultInstance.getDevice(device.address)
                BluetoothDeviceManager.defaultInstance.removeDevice(twsDevice)
                onConnectionChanged?.invoke(twsDevice)
            }

            override fun onScanStart() {
                LogHelper.log(Log.DEBUG, "Turn on the bluetooth switch")
                val deviceManager = BluetoothDeviceManager.defaultInstance
                for ((_, device) in deviceManager.devices) {
                    for (entry in device.listeners.entries) {
                        entry.value.onDeviceChanged(device)
                    }
                }
            }

            override fun onScanStop() {
                LogHelper.log(Log.DEBUG, "Turn off the bluetooth switch")
                val deviceManager = BluetoothDeviceManager.defaultInstance
                for ((_, device) in deviceManager.devices) {
                    device.disconnect()
                }
            }

            override fun onRssiChanged(
                bluetoothDevice: BluetoothDevice,
                rssi: Int
            ) {
                // Addresses not tracked by BluetoothDeviceManager are ignored.
                val device = BluetoothDeviceManager.defaultInstance.getDevice(
                    bluetoothDevice.address
                ) ?: return
                // The rssi argument is compared with connection-state constants; any other value
                // does nothing.
                when (rssi) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            val modelId =
                                DatabaseRegistry.recordDao.findByAddress(device.address ?: "")
                                    ?.firstOrNull()?.modelId
                        }
                        // Disconnects on the manager's IO scope rather than on the callback's
                        // thread.
                        scope.launch {
                            device.disconnect()
                        }
                    }
                    BluetoothProfile.STATE_CONNECTED -> {
                        scope.launch {
                            // Give the system connection time to settle before checking SPP.
                            delay(1000)
                            // A device that connected during the wait is left alone; otherwise its
                            // listeners hear onConnected before startConnection is called.
                            if (!device.isConnected) {
                                LogHelper.log(Log.DEBUG,
                                    "receive bluetooth broadcast connected need to connect spp device:${bluetoothDevice}")
                                LogUtil.writeEntry(bluetoothDevice.address,
                                    "Bluetooth broadcast monitoring",
                                    "SPPConnect STATE_CONNECTED")
                                for (entry in device.listeners.entries) {
                                    entry.value.onConnected()
                                }
                                device.startConnection(fromBroadcast = true)
                            }
                        }
                    }
                }
            }
        }

    fun isSupportedDevice(bluetoothDevice: BluetoothDevice?): Boolean {
        // A null device, or one with a null or empty address, is never supported.
        return if (bluetoothDevice == null || bluetoothDevice.address.isNullOrEmpty()) {
            false
        } else {
            val broadcast = BluetoothBroadcast.instance
            // Without a helper the check falls back to BluetoothDeviceUtils; with one, any answer
            // but true counts as false.
            if (broadcast.helper == null) {
                BluetoothDeviceUtils.checkDevice(bluetoothDevice)
            } else {
                broadcast.helper?.isDeviceConnected(bluetoothDevice) == true
            }
        }
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    var onConnectionChanged: ((TwsDevice?) -> Unit)? = null

    /**
     * Runs after bluetoothConnectInterface, scope and onConnectionChanged are initialized, because
     * Kotlin runs property initializers and init blocks in textual order.
     */
    init {
        BluetoothBroadcast.instance.addConnectListener(bluetoothConnectInterface)
    }

    companion object {
        lateinit var instance: SppConnectManager
        private set

        init {
            instance = InstanceHolder.shared
        }
    }
}
