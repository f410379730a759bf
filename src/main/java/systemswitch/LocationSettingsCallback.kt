package systemswitch

import androidx.activity.result.ActivityResult
import app.text.ActivityNavigator
import com.taltato.control.device.DrawerActivity
import com.taltato.control.permission.SystemSwitchActivity

class LocationSettingsCallback(private val activity: SystemSwitchActivity) : (ActivityResult) -> Unit {
    /**
     * Runs on return from the system location settings, which gives no useful result code; the
     * home screen opens and this screen finishes.
     */
    override fun invoke(result: ActivityResult) {
        ActivityNavigator.start(activity, DrawerActivity::class.java, null)
        activity.finish()
    }
}
