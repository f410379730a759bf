package tws.util

import kotlinx.coroutines.delay

/**
 * Runs a check again, with a pause between runs, until it yields true.
 */
object RetryUtil {

    /**
     * Calls [block] up to [times] times, waiting [intervalMillis] ms after each false result.
     * Returns true as soon as [block] does, false once all tries failed.
     */
    suspend fun retryRequiredTimes(times: Int, intervalMillis: Long, block: suspend () -> Boolean): Boolean {
        repeat(times) {
            if (block()) {
                return true
            }
            delay(intervalMillis)
        }
        return false
    }
}
