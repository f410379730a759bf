/*
 * Schedules one exact wakeup alarm at a time through AlarmManager and passes its firing on to the
 * wrapped listener. The class registers itself as the alarm's listener, and mAlarmScheduled gates
 * schedule, cancel and onAlarm, so a second schedule is refused until the alarm fires or is
 * cancelled.
 */
package alarm.exact

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.os.Handler
import android.os.SystemClock

class ExactAlarmScheduler(
    private val alarmManager: AlarmManager,
    private val mListener: AlarmManager.OnAlarmListener,
    private val tag: String?,
    private val handler: Handler?
) : AlarmManager.OnAlarmListener {
    private var mAlarmScheduled = false

    @SuppressLint("MissingPermission")
    fun schedule(delayMillis: Long): Boolean {
        if (mAlarmScheduled) {
            return false
        }
        alarmManager.setExact(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + delayMillis, tag, this, handler
        )
        mAlarmScheduled = true
        return true
    }

    fun cancel() {
        if (mAlarmScheduled) {
            alarmManager.cancel(this)
            mAlarmScheduled = false
        }
    }

    override fun onAlarm() {
        if (!mAlarmScheduled) {
            return
        }
        // The flag is cleared before the callback runs, so the listener can schedule again.
        mAlarmScheduled = false
        mListener.onAlarm()
    }
}
