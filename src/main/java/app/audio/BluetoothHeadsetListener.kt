/*
 * Reacts to the Bluetooth headset profile service connecting or disconnecting and reports the
 * result to the headset observer. On connect it closes any previously held profile and stores the
 * new proxy. For a headset proxy it launches a job in the observer's scope that polls for a
 * connected device before reporting. On disconnect it reports not connected.
 */
package app.audio

import android.annotation.SuppressLint
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.Manifest
import app.text.DisplayUtils
import io.mimi.sdk.testflow.util.HeadsetConnectivityObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BluetoothHeadsetListener(
    private val headset: HeadsetConnectivityObserver,
    private val context: Context,
) : BluetoothProfile.ServiceListener {
    @SuppressLint("MissingPermission")
    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
        headset.log.info("onServiceConnected(profile: $profile, proxy: $proxy)")
        headset.closeHeadsetProfile()
        headset.headsetProfile = proxy

        if (proxy is BluetoothHeadset) {
            // poll up to 20 times, 500 ms apart, until a connected device shows up
            headset.profileJob = headset.launch {
                // The first check comes 500 ms after connect, and with 19 more waits the twentieth
                // falls at about 10 s.
                delay(500)

                var connected = false
                @Suppress("LoopWithTooManyJumpStatements")
                for (attempt in 1..20) {
                    connected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // On Android 12 and later, a missing BLUETOOTH_CONNECT permission counts
                        // as not connected, and devices are not queried.
                        DisplayUtils.hasPermissions(context, Manifest.permission.BLUETOOTH_CONNECT) && proxy.connectedDevices?.isNotEmpty() == true
                    } else {
                        proxy.connectedDevices?.isNotEmpty() == true
                    }

                    // Breaking on attempt 20 skips a useless final wait; connected keeps the last
                    // check's result.
                    if (connected || attempt == 20) {
                        break
                    }

                    delay(500)
                }

                // A headset never seen during polling is reported as false.
                headset.updateConnectionState(null, null, connected, false)
            }
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        // Losing the profile service counts as the wireless headset disconnecting.
        headset.updateConnectionState(
            null,
            null,
            false,
            false,
        )
    }
}
