package app.beltatro

import android.content.Context
import io.mimi.hte.AmbientLoudnessRating
import io.mimi.hte.HteController

/**
 * The hearing-test engine's ambient monitor: the engine listens through the microphone and rates
 * the room's loudness while it monitors.
 */
class HteAmbientMonitor : AmbientMonitor {

    /** Creates the engine's monitor on the given input device and starts monitoring. */
    override fun initialize(context: Context, id: Int?): Boolean {
        val created = HteController.createAmbientMonitor(context, id)
        if (created) HteController.startMonitoring()
        return created
    }

    override fun isEnabled(): Boolean = true

    override fun start() = HteController.startMonitoring()

    override fun stop() = HteController.stopMonitoring()

    override fun release(): Boolean {
        HteController.tearDownAmbientMonitor()
        return true
    }

    override fun teardown() = HteController.tearDownAmbientMonitor()

    /** The engine's own recording; its monitoring runs from initialize, before the controller probes the microphone. */
    override val isRecording: Boolean get() = HteController.isRecording()

    override fun getDetails(): Map<String, Any> =
        mapOf("loudness_level" to getLoudnessLevel(), "loudness_rating" to getRating().name)

    /** Starts the engine's monitoring over, so the readings start from now. */
    override fun refresh() {
        HteController.stopMonitoring()
        HteController.startMonitoring()
    }

    override fun getRating(): AmbientLoudnessRating = HteController.getAmbientLoudnessRating()

    override fun getLoudnessLevel(): Float = HteController.getLoudnessLevel()
}
