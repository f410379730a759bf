/*
 * When called with true, finishes the device detail activity through the app view model and then
 * this activity; false does nothing.
 */
package cynoria.ui

import com.taltato.ear.two.dual.os.OSCynoRiaActivity

class FinishOnDoneCallback(
    private val activity: OSCynoRiaActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.appViewModel?.finishDeviceDetailActivity()
            activity.finish()
        }
    }
}
