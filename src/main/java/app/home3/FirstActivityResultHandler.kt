/*
 * Handles an activity result. On RESULT_OK it requests Bluetooth permissions and reruns the
 * Bluetooth and location check once they are granted. Any other result code opens the system
 * switch screen and finishes the activity.
 */
package app.home3

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.router3.RouterHub
import com.taltato.home.activity.FirstActivity

internal class FirstActivityResultHandler(
    private val activity: FirstActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // false is passed through unchanged, and both list callbacks do nothing.
            activity.requestBluetoothPermissions(
                FirstPermissionGrantedListener(activity),
                FirstEmptyListListener,
                FirstEmptyListListenerTwo,
                false
            )
        } else {
            RouterHub.deviceRouter.systemSwitchActivity(activity, true)
            activity.finish()
        }
    }
}
