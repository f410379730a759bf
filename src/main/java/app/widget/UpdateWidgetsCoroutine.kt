/*
 * Resets every listed widget by calling updateWidget with null. Only the widgets still active are
 * then reported to the listener as deleted.
 */
package app.widget

import android.content.Context
import com.taltato.database.entity.WidgetItem

internal class UpdateWidgetsCoroutine(
    private val widgets: List<WidgetItem>,
    private val delegate: DeviceEventHub,
    private val context: Context
) {
    suspend fun run() {
        widgets.forEach {
            delegate.updateWidget(context, it.appWidgetId, null)
            if (delegate.isWidgetActive(it.appWidgetId)) {
                delegate.listener.onWidgetDeleted(it.appWidgetId)
            }
        }
    }
}
