/*
 * Holds one event hub whose widgetModels map, keyed by widget id, stores every widget's model, and
 * turns each event into a redraw through EarWidgetRenderer. Events carrying a widget id redraw
 * that widget, while address events redraw every active widget bound to that address. When
 * Bluetooth is off, status events force a simple redraw instead of changing the stored status.
 * addWidget must register a model before id-based status updates can find it.
 */
package ear.widget2

import app.widget.DeviceEventHub
import app.widget.WidgetUpdateListener
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.database.entity.WidgetItem
import com.taltato.telrolio.anc.entity.DeviceNoiseItem
import com.taltato.log.util.AppGlobals
import com.taltato.telrolio.ota.entity.DeviceBattery
import com.taltato.smart.widgets.entity.WidgetUIModel

object WidgetStatusManager {
    /**
     * Built with true and this listener; its widgetModels map is the shared store that the
     * handlers below read and addWidget writes.
     */
    val deviceListener: DeviceEventHub = DeviceEventHub(true, object : WidgetUpdateListener {
        override fun onWidgetSizeChanged(widgetId: Int) {
            refreshWidget(widgetId)
        }

        override fun onModeChanged(widgetId: Int) {
            refreshWidget(widgetId)
        }

        // With Bluetooth on, the given status is stored on the widget's model before the redraw;
        // with it off, only a forced simple redraw runs.
        override fun onWidgetStatusChanged(widgetId: Int, address: String?, widgetItemStatus: Int) {
            if(!BluetoothBroadcast.instance?.isBluetoothEnabled!!){
                refreshWidgetForced(widgetId)
            }else{
                updateConnectStatus(widgetId,widgetItemStatus)
            }

        }

        override fun onWidgetDeleted(widgetId: Int) {
            refreshWidget(widgetId)
        }


        override fun onWidgetAdded(widgetId: Int, address: String?) {
            if(!BluetoothBroadcast.instance?.isBluetoothEnabled!!){
                refreshWidgetForced(widgetId)
            }else{
                updateConnectStatus(widgetId,3)
            }

        }

        override fun onWidgetDisplayed(widgetId: Int) {
            refreshWidget(widgetId)
        }

        // Power on sets status 0 and power off sets status 3 on every active widget of that
        // address.
        override fun onPowerChanged(address: String, isPowerOn: Boolean) {
            if(isPowerOn){
                updateStatusByAddress(address, 0)
            }else{
                updateStatusByAddress(address, 3)
            }
        }

        override fun onNoiseChanged(address: String, noiseItem: DeviceNoiseItem) {
            deviceListener.widgetModels.filter { it.value.deviceAddress == address && deviceListener.isWidgetActive(it.key) }
                .let {
                    it.forEach { (_, uiModel) ->
                        if (!uiModel.equalNoiseModel(noiseItem) || uiModel.noiseLastModel == -1) {
                            EarWidgetRenderer.buildWidget(AppGlobals.get(), uiModel, false)
                        }
                    }
                }
        }

        override fun onBatteryChanged(address: String, newModel: DeviceBattery) {
            deviceListener.widgetModels.filter { it.value.deviceAddress == address && deviceListener.isWidgetActive(it.key) }
                .let {
                    it.forEach { (_, uiModel) ->
                        if (!uiModel.equalBattery(newModel)) {
                            EarWidgetRenderer.buildWidget(AppGlobals.get(), uiModel, false)
                        }
                    }
                }

        }

        override fun onAddressChanged(widgetId: Int, address: String?) {
            refreshWidget(widgetId)
        }

        override fun onFlagChanged(widgetId: Int) {
            refreshWidget(widgetId)
        }

        override fun onWidgetItemChanged(widgetItem: WidgetItem) {
            // Builds the model from the item itself rather than looking it up in widgetModels.
            EarWidgetRenderer.buildWidget(AppGlobals.get(), deviceListener.toWidgetUIModel(widgetItem), false)
        }

        override fun onWidgetRemoved(widgetId: Int, address: String?) {
            refreshWidget(widgetId)
        }

        override fun onVisibilityChanged(widgetId: Int) {
            refreshWidget(widgetId)
        }

        override fun onWidgetUpdated(widgetId: Int, address: String?) {
            if(!BluetoothBroadcast.instance?.isBluetoothEnabled!!){
                refreshWidgetForced(widgetId)
            }else{
                // Works by address, so every active widget sharing it gets status 3, not only this
                // id.
                updateStatusByAddress(address, 3)
            }

        }

        override fun onNameChanged(widgetId: Int, address: String) {
            if(!BluetoothBroadcast.instance?.isBluetoothEnabled!!){
                refreshWidgetForced(widgetId)
            }else{
                // The default -1 leaves the stored status as it is and only redraws.
                updateConnectStatus(widgetId)
            }

        }

        override fun onConnectStatusChanged(widgetId: Int, address: String) {
            updateConnectStatus(widgetId)
        }
    })


    /**
     * Sets the status on each active widget whose address matches, then redraws it; no matches
     * means no work.
     */
    private fun updateStatusByAddress(address: String?, status: Int) {
        val widgetIds = deviceListener.widgetModels.filter { it.value.deviceAddress == address && deviceListener.isWidgetActive(it.key) }
        if (widgetIds.isNotEmpty()) {
            widgetIds.forEach {
                val model = it.value
                if( status != -1){
                    // -1 keeps the current status
                    model.connectStatus = status
                }
                EarWidgetRenderer.buildWidget(AppGlobals.get(), model, false)
            }
        }
    }

    /**
     * Passes false as the last renderer argument; refreshWidgetForced passes true and serves the
     * Bluetooth-off paths.
     */
    private fun refreshWidget(widgetId: Int) {
        EarWidgetRenderer.buildSimpleWidget(AppGlobals.get(), widgetId, false)
    }

    private fun refreshWidgetForced(widgetId: Int) {
        EarWidgetRenderer.buildSimpleWidget(AppGlobals.get(), widgetId, true)
    }

    fun addWidget(widgetUIModel: WidgetUIModel) {
        // Replaces any model already stored for the same id.
        deviceListener.widgetModels[widgetUIModel.widgetId] = widgetUIModel
    }

    private fun updateConnectStatus(widgetId: Int, connectStatus: Int = -1) {
        // Unknown ids return without a redraw.
        val model = deviceListener.widgetModels[widgetId] ?: return
        if(connectStatus != -1){
            model.connectStatus = connectStatus
        }

        EarWidgetRenderer.buildWidget(AppGlobals.get(), model, false)
    }

    fun offsetWidgetId(widgetId: Int): Int {
        // Ids up to 10000 are shifted: 5 gives 10005 and 10000 gives 20000, while 10001 is
        // returned unchanged.
        return if(widgetId <=  10000) widgetId + 10000 else widgetId
    }

}
