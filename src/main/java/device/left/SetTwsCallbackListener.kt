/*
 * Extension on LeftViewModel that refreshes each device item's selected and loading flags from the
 * device cache and observes connection state of any TWS device found.
 */
package device.left

import android.util.Log
import app.data.AppPreferences
import app.device3.DeviceCache
import app.util.LogHelper

internal fun LeftViewModel.setTwsCallbackListener() {
    for (control in deviceItems) {
        val device = DeviceCache.createDevice(control.address, control.modelIdUpperCase)
        val twsDevice = device?.twsDevice
        // Items with no cached TWS device are shown unselected.
        val item = if (twsDevice != null) {
            LogHelper.log(Log.DEBUG, "leftModel viewModel tws:$twsDevice")
            // The view model itself is the lifecycle owner of this observation.
            twsDevice.connectionState.observe(this@setTwsCallbackListener, DeviceStateListener(this@setTwsCallbackListener, twsDevice)::invoke)
            twsDevice.isConnected
        } else {
            false
        }
        control.setSelected(item)
        // Only the item matching the stored selected MAC shows loading.
        control.loading.set(control.address == AppPreferences.selectDeviceMac)
        LogHelper.log(Log.DEBUG, "home problem LeftViewModel tws:" + DeviceCache.getDeviceByMac(control.address))
    }
}
