/*
 * Refreshes each stored widget that is still active, then reports it to the listener as added
 * along with its address.
 */
package app.widget

import com.taltato.database.entity.WidgetItem

internal class RefreshWidgetsCoroutine(private val widgets: List<WidgetItem>, private val delegate: DeviceEventHub) {
    suspend fun run() {
        widgets.forEach {
            if (delegate.isWidgetActive(it.appWidgetId)) {
                delegate.refreshWidget(it)
                delegate.listener.onWidgetAdded(it.appWidgetId, it.address)
            }
        }
    }
}
