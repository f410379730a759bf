/*
 * Turns device and widget events into home-screen widget drawings. The companion's DeviceEventHub
 * holds widgetModels, keyed by widget id, and calls the listener defined here. Each event either
 * draws a placeholder through refreshWidget, which builds RemoteViews directly, or changes a
 * stored WidgetUIModel in place and hands it to EarWidgetRenderer.updateWidget. Address-based
 * events fan out through updateByAddress to every available widget showing that device, while
 * id-based events go through updateStatus. Many handlers first check whether Bluetooth is enabled
 * and show the switch placeholder when it is off.
 */
package ear.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import app.util.LogHelper
import app.widget.DeviceEventHub
import app.widget.WidgetUpdateListener
import bluetooth.broadcast.BluetoothBroadcast
import com.taltato.database.entity.WidgetItem
import com.taltato.telrolio.anc.entity.DeviceNoiseItem
import com.taltato.log.util.AppGlobals
import com.taltato.smart.widgets.R
import com.taltato.telrolio.ota.entity.DeviceBattery
import com.taltato.smart.widgets.entity.WidgetUIModel
import remoteview.RemoteViewUtil

class WidgetUpdater {

    fun onUpdate(context: Context?, widgetIds: IntArray) {
        callback.updateWidgets(context, widgetIds)
    }

    /**
     * Draws a placeholder instead of device data by building the widget's whole RemoteViews from
     * the layout. When showNoDevice is true, no_switch_open_group is shown and a tap sends
     * CLICK_SWITCH_BLUETOOTH_EVENT. When it is false, no_device_group is shown and a tap sends
     * CLICK_SELECT_DEVICE_EVENT. The other groups are hidden in both cases.
     */
    fun refreshWidget(widgetId: Int, showNoDevice: Boolean) {
        LogHelper.log(Log.DEBUG, "switch close")

        val context = AppGlobals.get()
        val packageName = context?.packageName
        val layoutid = EarWidgetRenderer.getLayoutId()

        val appWidgetManager = AppWidgetManager.getInstance(context)
        val views = RemoteViews(packageName, layoutid)

        EarWidgetRenderer.applyLayoutSizes(
            null,
            context,
            appWidgetManager?.getAppWidgetOptions(widgetId),
            views
        )

        if (showNoDevice) {
            RemoteViewUtil.setVisible(views, R.id.un_connect_group, false)
            val groupId = R.id.no_switch_open_group
            RemoteViewUtil.setVisible(views, groupId, true)
            RemoteViewUtil.setVisible(views, R.id.has_anc_ear_group, false)
            RemoteViewUtil.setVisible(views, R.id.no_anc_ear_group, false)
            RemoteViewUtil.setVisible(views, R.id.no_device_group, false)
            RemoteViewUtil.setClickEvent(
                views,
                widgetId,
                groupId,
                "CLICK_SWITCH_BLUETOOTH_EVENT",
                null,
                context
            )
        } else {
            RemoteViewUtil.setVisible(views, R.id.un_connect_group, false)
            RemoteViewUtil.setVisible(views, R.id.has_anc_ear_group, false)
            RemoteViewUtil.setVisible(views, R.id.no_switch_open_group, false)
            RemoteViewUtil.setVisible(views, R.id.no_anc_ear_group, false)
            val groupId = R.id.no_device_group
            RemoteViewUtil.setVisible(views, groupId, true)
            RemoteViewUtil.setClickEvent(
                views,
                widgetId,
                groupId,
                "CLICK_SELECT_DEVICE_EVENT",
                null,
                context
            )
        }

        appWidgetManager?.updateAppWidget(widgetId, views)
    }

    /**
     * A status of -1 keeps the model's current connectStatus, and any other value overwrites it.
     * An id with no model in callback.widgetModels is skipped silently. Example: updateStatus(4,
     * 3) on a stored model sets its connectStatus to 3 and redraws widget 4.
     */
    fun updateStatus(widgetId: Int, status: Int) {
        val model = callback.widgetModels[widgetId] ?: return

        if (status != -1) model.connectStatus = status

        EarWidgetRenderer.updateWidget(
            context = AppGlobals.get(),
            widgetUIModel = model,
        )
    }

    companion object {
        @JvmField
        val instance = WidgetUpdater()

        /**
         * Its listener maps each event either to a placeholder through refreshWidget or to a model
         * update followed by a render.
         */
        @JvmField
        val callback: DeviceEventHub = DeviceEventHub(
            isFromInit = false,
            listener = object : WidgetUpdateListener {
                // Address, flag, size, visibility, mode, display, deletion and removal events all
                // redraw the no-device placeholder without consulting Bluetooth state or the
                // stored model.
                override fun onAddressChanged(
                    widgetId: Int,
                    address: String?
                ) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onNameChanged(
                    widgetId: Int,
                    address: String
                ) {
                    // With Bluetooth off the switch placeholder is shown; otherwise the widget is
                    // redrawn from its model with its status unchanged.
                    if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
                        instance.refreshWidget(widgetId, true)
                    } else {
                        instance.updateStatus(widgetId, -1)
                    }
                }

                override fun onFlagChanged(widgetId: Int) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onWidgetStatusChanged(
                    widgetId: Int,
                    address: String?,
                    status: Int
                ) {
                    // The event's status is applied only while Bluetooth is on; it is dropped when
                    // the placeholder is shown.
                    if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
                        instance.refreshWidget(widgetId, true)
                    } else {
                        instance.updateStatus(widgetId, status)
                    }
                }

                override fun onWidgetAdded(
                    widgetId: Int,
                    address: String?
                ) {
                    if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
                        instance.refreshWidget(widgetId, true)
                    } else {
                        // Only the new widget's own id is drawn, with status 3.
                        instance.updateStatus(widgetId, 3)
                    }
                }

                override fun onWidgetUpdated(
                    widgetId: Int,
                    address: String?
                ) {
                    if (!BluetoothBroadcast.instance.isBluetoothEnabled) {
                        instance.refreshWidget(widgetId, true)
                        return
                    }

                    // Unlike onWidgetAdded, this sets status 3 on every available widget bound to
                    // the address; widgetId is used only for the placeholder.
                    updateByAddress(address, 3)
                }

                override fun onBatteryChanged(
                    address: String,
                    battery: DeviceBattery,
                ) {
                    instance.apply {
                        // Battery and noise events skip the Bluetooth check. Each matching model
                        // takes the new values and status 0 before its widget is redrawn.
                        updateByAddress(address) { model ->
                            model.equalBattery(battery)
                            model.connectStatus = 0
                        }
                    }
                }

                override fun onPowerChanged(
                    address: String,
                    isPowerOn: Boolean
                ) {
                    // Power on sets status 0 on every available widget for the address, and power
                    // off sets 3.
                    if (isPowerOn) {
                        updateByAddress(address, 0)
                        return
                    }

                    updateByAddress(address, 3)
                }

                override fun onWidgetItemChanged(widgetItem: WidgetItem) {
                    // The model is built straight from the item, bypassing widgetModels and the
                    // Bluetooth check.
                    val model = callback.toWidgetUIModel(widgetItem)
                    EarWidgetRenderer.updateWidget(
                        context = AppGlobals.get(),
                        widgetUIModel = model,
                    )
                }

                override fun onWidgetSizeChanged(widgetId: Int) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onNoiseChanged(
                    address: String,
                    anc: DeviceNoiseItem
                ) {
                    instance.apply {
                        updateByAddress(address) { model ->
                            model.equalNoiseModel(anc)
                            model.connectStatus = 0
                        }
                    }
                }

                override fun onVisibilityChanged(widgetId: Int) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onModeChanged(widgetId: Int) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onWidgetDisplayed(widgetId: Int) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onWidgetDeleted(widgetId: Int) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onWidgetRemoved(
                    widgetId: Int,
                    address: String?
                ) {
                    instance.refreshWidget(widgetId, false)
                }

                override fun onConnectStatusChanged(
                    widgetId: Int,
                    address: String
                ) {
                    // Redraws from the stored model with its status unchanged and without checking
                    // Bluetooth.
                    instance.updateStatus(widgetId, -1)
                }
            }
        )

        /**
         * Selects widgets whose model address equals address and whose id the hub reports as
         * available; a null address matches only models with a null address. Example: widgets 5
         * and 7 both show address A and 7 is unavailable, so updateByAddress(A, 0) sets widget 5
         * to status 0 and redraws only that widget.
         */
        fun updateByAddress(
            address: String?,
            updateStatus: Int
        ) {
            val result = callback.widgetModels.filter { entry ->
                val model = entry.value
                val hasDeviceName = model.deviceAddress == address

                hasDeviceName && callback.isWidgetAvailable(entry.key)
            }

            // filter copies the matching entries into a new map, so the loop walks a snapshot; an
            // empty result just returns.
            if (result.isNullOrEmpty()) return

            result.forEach { entry ->
                val model = entry.value
                if (updateStatus != -1) model.connectStatus = updateStatus

                EarWidgetRenderer.updateWidget(
                    context = AppGlobals.get(),
                    widgetUIModel = model,
                )
            }
        }

        /**
         * Uses the same selection as the status overload but lets the caller change any model
         * fields. Because it is inline, the lambda runs in place for each match before that widget
         * is redrawn.
         */
        private inline fun updateByAddress(
            address: String?,
            transform: (WidgetUIModel) -> Unit
        ) {
            val result = callback.widgetModels.filter { entry ->
                val model = entry.value
                val hasDeviceName = model.deviceAddress == address

                hasDeviceName && callback.isWidgetAvailable(entry.key)
            }

            if (result.isNullOrEmpty()) return

            result.forEach { entry ->
                val model = entry.value
                // The filtered map holds the same model objects as widgetModels, so these changes
                // persist for later redraws.
                transform(model)

                EarWidgetRenderer.updateWidget(
                    context = AppGlobals.get(),
                    widgetUIModel = model,
                )
            }
        }
    }
}
