/*
 * Measures how long the app is in use by following activity lifecycle callbacks, and adds the
 * elapsed seconds to a per-day total in the event database. activityCount counts started
 * activities but is held steady across configuration changes. startedAt marks the start of the
 * current interval, and each recordUseTime call adds the time since then. foreground turns on only
 * when an activity resumes with the screen interactive after a start from zero or from the
 * background, and turns off when the last activity stops.
 */
package app.usage

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import app.bigdata.EventLogger
import com.taltato.event.log.database.entity.UseTimeEntity

internal class UseTimeTracker : Application.ActivityLifecycleCallbacks {
    private var activityCount: Int = 0
    private var configChanging: Boolean = false
    private var pendingScreenCheck: Boolean = false
    private var foreground: Boolean = false
    private var pausedActivityName: String = ""
    private var pausedActivityHash: Int = 0
    private var pausedAt: Long = 0
    private var startedAt: Long = 0
    private var lastDuration: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // On a first start, or while in the background, this only asks resume to check the screen.
        // Otherwise another activity is opening while the app is in use, so the interval so far is
        // recorded.
        if (activityCount == 0 || !foreground) {
            pendingScreenCheck = true
        } else {
            lastDuration = System.currentTimeMillis() - startedAt
            val useTime = System.currentTimeMillis()
            recordUseTime(activity, lastDuration)
        }
        startedAt = System.currentTimeMillis()
        // A stop during a configuration change did not lower the count, so the matching start must
        // not raise it.
        if (configChanging) {
            configChanging = false
            return
        }
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        val useTime = System.currentTimeMillis()
        clearPausedActivity(activity)
        if (pendingScreenCheck) {
            val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
            // An activity resumed while the screen is off does not put the app in the foreground;
            // the check stays pending until a resume with the screen on.
            val isScreen = powerManager.isInteractive
            if (isScreen) {
                foreground = true
            }
        }
        if (foreground) {
            pendingScreenCheck = false
        }
    }

    /**
     * Clears the paused-activity fields; -1 marks that no activity is paused.
     */
    fun clearPausedActivity(context: Context) {
        val activityName = context.javaClass.canonicalName ?: ""
        if (activityName == pausedActivityName && context.hashCode() == pausedActivityHash) {
            val currentTime = System.currentTimeMillis()
        }

        pausedActivityName = ""
        pausedActivityHash = -1
        pausedAt = 0
    }

    override fun onActivityPaused(activity: Activity) {
        pausedActivityName = activity.javaClass.canonicalName ?: ""
        pausedActivityHash = activity.hashCode()
        pausedAt = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
        // A configuration change restarts the activity; keep the count unchanged across it.
        clearPausedActivity(activity)
        if (activity.isChangingConfigurations) {
            configChanging = true
            return
        }
        // When the count reaches zero the last visible activity is gone. Foreground ends and the
        // open interval is recorded.
        activityCount--

        if (activityCount == 0) {
            foreground = false
            lastDuration = System.currentTimeMillis() - startedAt
            recordUseTime(activity, lastDuration)
            val useTime = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // While in the foreground, a destroyed activity records the interval so far, and a new
        // interval starts now.
        if (!foreground) return
        lastDuration = System.currentTimeMillis() - startedAt
        recordUseTime(activity, lastDuration)
        val useTime = System.currentTimeMillis()
        startedAt = useTime
    }

    fun recordUseTime(context: Context, useTime: Long) {
        // Totals are keyed by the GMT date when they are recorded, so an interval that crosses
        // midnight counts toward the later day.
        val formattedDate = EventLogger.currentDateGmt()

        val value = EventLogger.dao.value
        var useTimeEntity = value.getUseTime(formattedDate)
        if (useTimeEntity == null) {
            useTimeEntity = UseTimeEntity(formattedDate, 0)
        }

        // Integer division drops the sub-second part: 2,999 ms adds 2 seconds.
        val useTimeSec = useTime / 1000
        useTimeEntity.useTime += useTimeSec

        value.updateUseTime(useTimeEntity)
    }

}
