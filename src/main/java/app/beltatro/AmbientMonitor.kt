/*
 * Declares what the controller needs from an ambient loudness source: setup with an optional input
 * device id, start, stop and release, and polled rating and loudness values.
 */
package app.beltatro

import android.content.Context
import io.mimi.hte.AmbientLoudnessRating

interface AmbientMonitor {

    fun initialize(context: Context, id: Int?): Boolean

    fun isEnabled(): Boolean

    fun start()

    fun stop()

    fun release(): Boolean

    fun teardown()

    val isRecording: Boolean
    fun getDetails(): Map<String, Any>

    fun refresh()
    fun getRating(): AmbientLoudnessRating
    fun getLoudnessLevel(): Float
}
