/*
 * Tracks time counted toward a fixed 3500 ms delay, which is elapsed once that total is reached.
 */
package app.volumeadjust

internal class ButtonDelayTimer(internal val clock: TimeSource) {
    internal val delayMillis = 3500L
    internal var lastTickMillis: Long? = null
    internal var elapsedMillis = 0L

    internal val isDelayElapsed: Boolean
        get() = elapsedMillis >= delayMillis
}
