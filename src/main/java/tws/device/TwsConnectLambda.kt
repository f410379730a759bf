/*
 * Picks how a TWS device gets connected. A bonded device, an SPP-supported device off NothingOS,
 * or a forced try goes straight to connectAndWait. Otherwise, with includeBonded every listener is
 * asked to auto-connect. Without it, a classic Bluetooth connection is tried first and
 * connectAndWait follows once the device appears bonded.
 */
package tws.device

import android.util.Log
import bluetooth.broadcast.BluetoothBroadcast
import bluetooth.connect.SppConnectManager
import app.util.LogHelper
import com.taltato.base.util.NothingOSUtil
import kotlinx.coroutines.delay
import log.LogUtil

internal suspend fun TwsDevice.connectDevice(includeBonded: Boolean, forceTry: Boolean) {
    // If the A2DP proxy is not ready yet, wait 150 ms once; it is not checked again before
    // continuing.
    if (BluetoothBroadcast.instance.helper?.a2dp == null) {
        delay(150)
    }
    val shouldConnectBle = isBonded() || (!NothingOSUtil.isNothingOS && SppConnectManager.instance.isSupportedDevice(bluetoothDevice))
    if (shouldConnectBle || forceTry) {
        connectAndWait()
    } else {
        if (includeBonded) {
            for (c in listeners) {
                val l = c.value
                l.onAutoConnect()
                l.onConnectRequested(this)
            }
            LogUtil.writeEntry(address ?: "", "TWSDevice", "isWidgetAutoConnect")
        } else {
            if (BluetoothBroadcast.instance.helper?.a2dp == null) {
                LogHelper.log(Log.DEBUG, "instance.helper?.bluetoothA2dp is null")
            }
            LogHelper.log(Log.DEBUG, "need to class")
            // A missing helper counts as a failed classic connection.
            val connected = BluetoothBroadcast.instance.helper?.connectDevice(bluetoothDevice) ?: false
            LogUtil.writeEntry(address ?: "", "TWSDevice", "classic try connected $connected")
            // After a successful classic connection, connect over the protocol once the device shows up as bonded
            if (connected) {
                delay(150)
                if (isBonded()) {
                    connectAndWait()
                }
            }
        }
    }
}

/**
 * A null bonded list or no address match gives false.
 */
internal fun TwsDevice.isBonded() = BluetoothBroadcast.instance.getBondedDevices()?.any { it?.address == address } == true
