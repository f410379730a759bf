/*
 * Result callback that, on true, logs a debug line and redraws the whole device list through its
 * adapter; false or a missing adapter does nothing.
 */
package dual

import android.util.Log
import app.binding.ConnectBaseBinding
import app.util.LogHelper
import com.taltato.ear.two.dual.CynoRiaActivity

class RefreshDeviceList(private val activity: CynoRiaActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            LogHelper.log(Log.DEBUG, "CynoRiaViewModel List fresh UI");
            activity.binding<ConnectBaseBinding>().mDeviceList.adapter?.notifyDataSetChanged()
        }
    }
}
