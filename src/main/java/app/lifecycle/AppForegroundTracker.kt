/*
 * Reports foreground changes by counting started activities that the subclass does not ignore.
 * True is reported when the first counted activity starts before any interactive resume. False is
 * reported when the count falls to zero after such a resume. Stops and starts caused by
 * configuration changes are not counted.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.PowerManager

abstract class AppForegroundTracker(
    private val foregroundCallback: (Boolean) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    private var configChanging = false
    private var foregroundPending = false
    /**
     * Set only when a pending foreground reaches a resume while the screen is interactive; it
     * gates the false report.
     */
    private var interactive = false

    override fun onActivityResumed(activity: Activity) {
        if (isIgnoredActivity(activity)) return
        if (foregroundPending) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (powerManager.isInteractive) {
                interactive = true
            }
        }
        if (interactive) {
            foregroundPending = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        return
    }

    override fun onActivityStarted(activity: Activity) {
        if (isIgnoredActivity(activity)) return

        if (startedCount == 0 || !interactive) {
            foregroundPending = true
        }

        // A start following a configuration change is not counted again.
        if (!configChanging) {
            ++startedCount
            // Example: from a count of 0, the first start makes it 1 and reports true only if
            // interactive is still false.
            if (startedCount == 1 && !interactive) {
                foregroundCallback(true)
            }
        } else {
            configChanging = false
            return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (isIgnoredActivity(activity)) return

        if (activity.isChangingConfigurations) {
            configChanging = true
            return
        } else {
            --startedCount
            // Without an earlier interactive resume, stops lower the count without reporting
            // false.
            if (startedCount <= 0 && interactive) {
                interactive = false
                startedCount = 0

                foregroundCallback(false)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        return
    }

    abstract fun isIgnoredActivity(activity: Activity): Boolean
}
