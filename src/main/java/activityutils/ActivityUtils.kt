package activityutils

import android.app.Activity
import android.view.WindowManager

object ActivityUtils {
    /**
     * Readies an activity that runs the hearing test before its views are set: the screen stays on
     * while it is shown, so a test is not broken off by the screen turning off.
     */
    fun prepare(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
