/*
 * Base listener for a Bluetooth device connection that leaves nearly every callback empty and acts
 * only in onConnected. When the current twsDevice already has a non-empty address, onConnected
 * passes control to onReconnectRequired, which subclasses override. Otherwise it launches a retry
 * loop on the connector's coroutineScope that refreshes device info until a firmware version is
 * present.
 */
package app.device.connect

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import app.router.ConnectionStateListener
import com.taltato.protocol.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tws.device.TwsDevice
import tws.util.RetryUtil
import tws.viewmodel.DeviceConnectJob

@SuppressLint("MissingPermission")
open class BaseDeviceConnector(device: BluetoothDevice, coroutineScope: CoroutineScope, action: (target: String) -> Unit) : ConnectionStateListener, TwsDevice.TwsDeviceListener {
    /**
     * Starts null and is only read through safe calls, so a null device or a null or empty address
     * sends onConnected down the else branch.
     */
    var twsDevice: TwsDevice? = null
    val coroutineScope: CoroutineScope = coroutineScope
    val action: (target: String) -> Unit = action

    override fun onStarted() {
    }

    override fun onStopped() {
    }

    override fun onConnected() {
        if (twsDevice?.address?.isNotEmpty() == true) {
            onReconnectRequired()
        } else {
            // This branch is only ever reached on a DeviceConnectJob
            val connector = this as DeviceConnectJob
            connector.coroutineScope.launch {
                // The block runs updateDeviceInfo and then reports true only when firmwareVersion
                // is non-empty, so a device that never reports a version keeps returning false.
                RetryUtil.retryRequiredTimes(6, 1000) {
                    twsDevice?.updateDeviceInfo()
                    if (!(twsDevice?.firmwareVersion).isNullOrEmpty()) {
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    /**
     * Called from onConnected whenever the device already has an address, so any subclass that can
     * reach that path overrides this hook.
     */
    open fun onReconnectRequired() {
        throw NullPointerException()
    }

    override fun onDisconnected() {
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onDeviceFound(device: TwsDevice) {
    }

    override fun onDataReceived(state: Int, data: Message) {
    }

    override fun onDeviceRemoved(device: TwsDevice) {
    }

    override fun onDeviceConnected(twsDevice: TwsDevice) {
    }

    override fun onDeviceDisconnected(twsDevice: TwsDevice) {
    }

    /**
     * The base connector always reports that it is not reconnecting; subclasses can override this.
     */
    override fun isReconnecting(): Boolean {
        return false
    }

}
