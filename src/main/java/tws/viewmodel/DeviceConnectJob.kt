package tws.viewmodel

import android.bluetooth.BluetoothDevice
import app.device.connect.BaseDeviceConnector
import kotlinx.coroutines.CoroutineScope

/**
 * Connection job for a device no product claims yet; once connected it polls the device info in
 * coroutineScope until a firmware version appears.
 */
class DeviceConnectJob(
    currentDevice: BluetoothDevice,
    coroutineScope: CoroutineScope,
    reason: (target: String) -> Unit
) : BaseDeviceConnector(currentDevice, coroutineScope, reason)
