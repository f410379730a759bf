/*
 * Callbacks through which widget state changes reach the component that draws the widgets. Some
 * are keyed by appWidgetId and others by device address.
 */
package app.widget

import com.taltato.database.entity.WidgetItem
import com.taltato.telrolio.anc.entity.DeviceNoiseItem
import com.taltato.telrolio.ota.entity.DeviceBattery

interface WidgetUpdateListener {
    fun onWidgetUpdated(appWidgetId: Int, address: String?)
    fun onWidgetDeleted(appWidgetId: Int)
    fun onWidgetRemoved(appWidgetId: Int, address: String?)
    fun onWidgetAdded(appWidgetId: Int, address: String?)
    fun onPowerChanged(address: String, energy: Boolean)
    fun onNoiseChanged(address: String, modeIndex: DeviceNoiseItem)
    fun onWidgetStatusChanged(appWidgetId: Int, address: String?, showAnimator: Int)
    fun onWidgetSizeChanged(appWidgetId: Int)
    fun onModeChanged(appWidgetId: Int)
    fun onBatteryChanged(address: String, deviceBattery: DeviceBattery)
    fun onVisibilityChanged(appWidgetId: Int)
    /**
     * ConnectStatusCollector calls this with the address given to ConnectCurrentJob, which
     * ConnectJobAction sets to the device address, or "" when that address is null.
     */
    fun onConnectStatusChanged(appWidgetId: Int, deviceId: String)
    fun onWidgetItemChanged(item: WidgetItem)
    fun onWidgetDisplayed(mId: Int)
    fun onAddressChanged(mId: Int, mDeviceId: String?)
    fun onNameChanged(mId: Int, deviceId: String)
    fun onFlagChanged(mId: Int)
}
