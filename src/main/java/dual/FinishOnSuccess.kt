/*
 * Result callback: on true it asks the app cache to finish the device detail screen, then finishes
 * this activity; false does nothing.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity

class FinishOnSuccess(private val activity: CynoRiaActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            activity.appCache?.finishDeviceDetailActivity()
            activity.finish()
        }
    }
}
