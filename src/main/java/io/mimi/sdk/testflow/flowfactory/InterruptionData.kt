/*
 * Tracks interruption state during a test: the loudness limit, a count of loudness events, and
 * whether wireless connectivity was reported.
 */
package io.mimi.sdk.testflow.flowfactory

import androidx.annotation.Keep
import io.mimi.hte.AmbientLoudnessRating
import app.audio.InterruptionCallback

/**
 * The callback is declared in the body, not the constructor, so equals() and hashCode() ignore it,
 * and each copy() builds its own callback that updates the new instance.
 */
@Keep
internal data class InterruptionData(
    var loudnessLimit: AmbientLoudnessRating = AmbientLoudnessRating.LOUD,
    var loudnessEventCount: Int = 0,
    var wirelessConnectivity: Boolean = false
)  {
       // marks wireless connectivity as established once the callback fires
    internal val onWirelessConnected = InterruptionCallback { wirelessConnectivity = true }

    }
