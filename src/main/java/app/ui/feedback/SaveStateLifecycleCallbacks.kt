/*
 * Activity lifecycle callbacks that forward only the save-instance-state event to an optional
 * callback, passing the activity and its outgoing Bundle so the callback can write into it before
 * the state is stored; every other event is ignored.
 */
package app.ui.feedback

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class SaveStateLifecycleCallbacks(val saveStateCallback: ((Activity, Bundle) -> Unit)?) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // If no callback was given, this does nothing.
        saveStateCallback?.invoke(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
