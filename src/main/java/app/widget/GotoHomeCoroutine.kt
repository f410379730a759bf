/*
 * Opens the drawer activity in a fresh task and passes the saved device MAC and model as extras.
 * If the context is null, nothing is started.
 */
package app.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.taltato.base.util.AppGlobals
import app.data.AppPreferences

internal class GotoHomeCoroutine(private val context: Context?) {
    suspend fun run() {
        val intent = Intent()
        intent.component = ComponentName(
            AppGlobals.get()!!.packageName,
            "com.taltato.control.device.DrawerActivity"
        )
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK then
        // removes any existing task stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("GOTO_HOME_DEVICE_ADDRESS", AppPreferences.selectDeviceMac)
            .putExtra("GOTO_HOME_DEVICE_MODEL", AppPreferences.currentModel)
        context?.startActivity(intent)
    }
}
