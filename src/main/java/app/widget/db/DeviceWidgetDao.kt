/*
 * Declares storage access for widgets: reading, saving and deleting Device records and WidgetsID
 * entries, plus a raw Cursor.
 */
package app.widget.db

import android.database.Cursor
import com.taltato.database.old.entity.Device
import com.taltato.database.old.entity.WidgetsID

interface DeviceWidgetDao {
    fun deleteWidget(appWidgetId: Int)
    val cursor: Cursor

    val devices: List<Device>

    fun saveDevices(devices: List<Device>)

    fun deleteDevices(devices: List<Device>)

    val widgets: List<WidgetsID>

    fun saveWidget(widgetsID: WidgetsID)
}
