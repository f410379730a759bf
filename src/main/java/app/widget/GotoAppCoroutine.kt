/*
 * Handles a tap that should open the app. If no devices are loaded yet, it starts a refresh in a
 * new IO scope and returns without waiting for it. Otherwise it connects devices for the widget
 * right away.
 */
package app.widget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GotoAppCoroutine(private val delegate: DeviceEventHub, private val context: Context, private val widgetId: Int) {
    suspend fun run() {
        if (delegate.devices.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                GotoAppRefreshCoroutine(delegate, context, widgetId).run()
            }
        } else {
            DeviceEventHub.connectDevices(delegate, context, widgetId)
        }
    }


    private class GotoAppRefreshCoroutine(private val delegate: DeviceEventHub, private val context: Context, private val widgetId: Int) {
        suspend fun run() {
            // Clears the widget models before fetching devices, so refreshWidgets rebuilds them
            // from the fetched list.
            delegate.widgetModels.clear()

            DeviceEventHub.fetchDevices(delegate, context)
            DeviceEventHub.refreshWidgets(delegate, context, widgetId)
            // Connects only if the fetch found at least one device.
            if (delegate.devices.isNotEmpty()) {
                DeviceEventHub.connectDevices(delegate, context, widgetId)
            }
        }
    }
}
