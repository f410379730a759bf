package app.hte

import android.content.Context
import io.mimi.hte.EarSideType
import io.mimi.hte.RawValueProvider
import io.mimi.hte.TestScriptType
import io.mimi.hte.TestStatusType
import org.json.JSONObject

/**
 * Abstraction over the hearing test engine so callers do not touch HteEngine directly.
 */
interface HteController {
    val status: TestStatusType
    val volumeLevel: Float
    val hearingValue: Double
    val resultJson: JSONObject

    val resultSummary: String

    /** Set a listener that will be called when the status of the HTE changes */
    fun setStatusListener(listener: ((TestStatusType) -> Unit)?)

    /** Initializes the HTE with the specified parameters. */
    fun initialize(
        context: Context,
        testScriptType: TestScriptType,
        earSideType: EarSideType,
    )

    /** Start the HTE. Returns false if the HTE could not be started. */
    fun start(): Boolean

    fun setMute(mute: Boolean);

    /**
     * Passes the provider straight to the engine's interaction mode.
     */
    fun setMode(mode: RawValueProvider)

    /** Shuts down the test engine. */
    fun shutdown()

    /** Stop the HTE. */
    fun stop()

    /** Resets the hearing test. */
    fun reset()
}
