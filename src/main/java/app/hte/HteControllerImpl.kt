/*
 * Adapts the HTE engine to the HteController interface by forwarding each call to it. Every
 * property is read from the engine on each access and nothing is cached. The status listener is
 * stored on the engine itself, so with the default shared engine, a listener set by a later
 * controller replaces an earlier one.
 */
package app.hte

import android.content.Context
import app.util3.LogMsgFactory
import io.mimi.hte.EarSideType
import io.mimi.hte.HteController as HteEngine
import io.mimi.hte.RawValueProvider
import io.mimi.hte.TestScriptType
import io.mimi.hte.TestStatusType
import org.json.JSONObject

/**
 * Defaults to the shared engine object, so every controller built with the default drives the
 * same engine.
 */
class HteControllerImpl(
    private val hte: HteEngine = HteEngine,
) : HteController {
    private val log by LogMsgFactory

    override fun setStatusListener(listener: ((TestStatusType) -> Unit)?) {
        // Passing null stores null on the engine.
        hte.statusListener = listener
    }

    override fun initialize(
        context: Context,
        testScriptType: TestScriptType,
        earSideType: EarSideType,
    ) {
        // Failures are logged and then rethrown, so callers still see the original exception.
        try {
            hte.initEngine(context, testScriptType, earSideType)
        } catch (e: Exception) {
            log.error("Failed to initialize HTE", e)
            throw e
        }
    }

    /**
     * A false result is logged but returned unchanged, and no exception is raised, so the caller
     * must check the value.
     */
    override fun start(): Boolean {
        val started = hte.start()
        if (!started) {
            log.error("Failed to start HTE", null)
        }
        return started
    }

    override fun setMode(mode: RawValueProvider) {
        hte.setInteractionMode(mode)
    }

    override fun setMute(mute: Boolean) {
        hte.setIsResponding(mute)
    }

    override val status: TestStatusType
        get() = hte.getTestStatus()

    override val volumeLevel: Float
        get() = hte.getProgress()

    override val hearingValue: Double
        get() = hte.getSampleRate()

    override val resultJson: JSONObject
        get() = hte.getMeasurementsJson()

    override val resultSummary: String
        get() = hte.getVersion()

    override fun reset() {
        hte.reset()
    }

    override fun shutdown() {
        hte.shutdown()
    }

    override fun stop() {
        hte.stop()
    }
}
