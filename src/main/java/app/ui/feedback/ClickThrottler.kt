package app.ui.feedback

import android.os.SystemClock

internal class ClickThrottler(private val intervalMillis: Int = 1000) {

    private var lastClickTime: Long = 0

    /**
     * Throttles the click action invocation based on the time passed since last invocation.
     *
     * @param unit the action to be invoked.
     */
    fun throttle(unit: () -> Any) {
        val newTime = SystemClock.elapsedRealtime()
        // The comparison is strict: at 1000 ms, clicks at 5000, 6000 and 6001 run, drop and run.
        // Dropped clicks don't move the window.
        if (newTime - lastClickTime > intervalMillis) {
            lastClickTime = newTime
            unit.invoke()
        }
    }
}
