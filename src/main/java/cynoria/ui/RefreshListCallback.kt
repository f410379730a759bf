/*
 * On true, logs a debug line and has the device list adapter redraw every row. The cast throws if
 * the binding is not a CynoRiaBaseBinding.
 */
package cynoria.ui

import android.util.Log
import com.taltato.ear.two.dual.os.OSCynoRiaActivity
import app.util.LogHelper
import app.binding.CynoRiaBaseBinding

class RefreshListCallback(
    private val activity: OSCynoRiaActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            LogHelper.log(Log.DEBUG, "CynoRiaViewModel List fresh UI")
            (activity.binding as CynoRiaBaseBinding).deviceList.adapter?.notifyDataSetChanged()
        }
    }
}
