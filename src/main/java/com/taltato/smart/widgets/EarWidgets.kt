/*
 * Turns home-screen widget lifecycle callbacks and broadcasts into calls on WidgetUpdater. Size
 * changes, updates and the bluetooth-switch click redraw the affected widget ids through
 * WidgetUpdater.instance. Deletions, unpairing, A2DP connections and the app, device and noise
 * clicks go to WidgetUpdater.callback. A click intent carries the custom action plus extras for
 * event type, widget id and device address, so onReceive dispatches on the action first and then
 * on the event type. super.onReceive runs first so the framework can route the standard widget
 * broadcasts to the onUpdate and onDeleted overrides before the custom actions are checked.
 */
package com.taltato.smart.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.bigdata.EventLogger
import com.taltato.base.util.AppGlobals
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ear.widget.WidgetUpdater

class EarWidgets : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Only on API 31 (S) and later does a size change redraw the widget; on older versions the
        // change just goes to the superclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WidgetUpdater.instance.onUpdate(context, intArrayOf(appWidgetId))
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    override fun onDeleted(
        context: Context?,
        appWidgetIds: IntArray?,
    ) {
        super.onDeleted(context, appWidgetIds)
        // One removal event is logged per onDeleted call, however many ids are in the array.
        EventLogger.logEventParams(
            EventParams("Widget_remove", "remove", "string"),
            false,
        )
        // Each deleted id is passed on by itself with a null address; a null array skips the loop.
        appWidgetIds?.forEach {
            WidgetUpdater.callback.removeWidget(context, it, null)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A null id array is ignored; otherwise every id is redrawn in a single call.
        appWidgetIds?.run {
            WidgetUpdater.instance.onUpdate(context, this)
        }
    }

    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        super.onReceive(context, intent)
        // A null intent or a null action does nothing beyond the superclass handling.
        intent?.let { ele ->
            ele.action?.let { action ->
                when (action) {
                    // Only a change to BOND_NONE acts; bonding, bonded and a missing state, which
                    // defaults to -1, are ignored.
                    BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                        val bondState =
                            ele.getIntExtra(
                                BluetoothDevice.EXTRA_BOND_STATE,
                                -1,
                            )
                        // The return leaves onReceive entirely when the broadcast has no device
                        // extra.
                        val bluetoothDevice: BluetoothDevice = ele.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
                        if (BluetoothDevice.BOND_NONE == bondState) {
                            // Passes widget id 0 together with the unpaired address, whereas
                            // onDeleted passes a real id and a null address.
                            WidgetUpdater.callback.removeWidget(context, 0, bluetoothDevice.address)
                        }
                    }

                    BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED -> {
                        val btDevice: BluetoothDevice = ele.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE) ?: return
                        // A missing state extra defaults to DISCONNECTED, so only an explicit
                        // STATE_CONNECTED reaches the callback; connecting and disconnecting are
                        // ignored.
                        val state = ele.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                        if (state == BluetoothProfile.STATE_CONNECTED) {
                            // Same pattern as unpairing: widget id 0 plus the device address.
                            WidgetUpdater.callback.onDeviceConnect(context, 0, btDevice.address)
                        }
                    }

                    "com.taltato.smart.new.widgets.CLICK_ACTION" -> {
                        // A missing widget id extra defaults to 0, and a missing event type turns
                        // the whole click into a no-op through the null-safe run.
                        val clickEventType = ele.getStringExtra("CLICK_EVENT_TYPE")
                        val appWidgetId = ele.getIntExtra("CLICK_WIDGET_ID", 0)
                        val deviceAddress = ele.getStringExtra("CLICK_DEVICE_ADDRESS")
                        clickEventType?.run {
                            when (clickEventType) {
                                "CLICK_GOTO_APP_EVENT" -> {
                                    val callback = WidgetUpdater.callback
                                    // openApp runs in a new IO-dispatcher coroutine with no
                                    // lifecycle owner, so onReceive returns without waiting for
                                    // it.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        callback.openApp(context, appWidgetId)
                                    }
                                }

                                "CLICK_SELECT_DEVICE_EVENT" -> {
                                    // Explicit intent to the config activity in this app's
                                    // package. NEW_TASK is required to start an activity from a
                                    // receiver context, CLEAR_TASK starts that task afresh, and
                                    // the widget id extra is what the activity reads when its own
                                    // id is still 0.
                                    val intent = Intent()
                                    intent.component =
                                        ComponentName(
                                            AppGlobals.get()!!.packageName,
                                            "com.taltato.smart.widgets.config.EarWidgetsConfigActivity",
                                        )
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                                    context?.startActivity(intent)
                                }

                                "CLICK_SWITCH_BLUETOOTH_EVENT" -> {
                                    // This click only redraws this one widget; nothing else
                                    // happens here.
                                    WidgetUpdater.instance.onUpdate(context, intArrayOf(appWidgetId))
                                }

                                "CLICK_CONNECT_DEVICE_EVENT" -> {
                                    // Unlike the A2DP case, this passes the real widget id, and a
                                    // missing address extra is replaced rather than passed on as
                                    // null.
                                    WidgetUpdater.callback.onDeviceConnect(context, appWidgetId, deviceAddress ?: "")
                                }

                                "CLICK_SET_NOISE_EVENT" -> {
                                    WidgetUpdater.callback.setNoiseMode(context, appWidgetId)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
    }
}
