/*
 * Exposes the enabled, intensity and preset parameters of a processing session, each backed by the
 * shared parameter cache, and starts the recommendation engine when the session is constructed.
 * Each parameter object reads through a get lambda that looks up its typed ProcessingParameterV1
 * entry. It writes through a set lambda where null removes the entry and any other value stores a
 * new wrapper. Interrupt and resolve requests go to the enabled controller, and its result is
 * logged and returned. The recommendation job runs in a scope of its own on the default
 * dispatcher, so it is not bound to any caller's lifetime.
 */
package app.processing2

import app.config.DispatcherProvider
import app.interruption.ProcessingEnabledSource
import app.personalization2.RecommendationEngine
import app.personalization2.RecommendationTriggerCollector
import app.processing3.ParamStateFlow
import app.processing3.PresetProcessingParameter
import app.processing3.ProcessingParameterCache
import io.mimi.sdk.core.model.processing.ProcessingParameterV1
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProcessingSession internal constructor(
    internal val sessionStore: app.personalization.PresetSource,
    private val paramCache: ProcessingParameterCache,
    private val recommendationEngine: RecommendationEngine,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Logger obtained by delegation from Log and used for the debug lines in interrupt and
     * resolve.
     */
    private val log by Log

    // ---------------------------------------------------------------- //
    // PROCESSING SESSION enabled parameter.//
    // ---------------------------------------------------------------- //

    val enabledController = ProcessingEnabledSource(
        dispatcherProvider,
        get = { paramCache.getParameter(ProcessingParameterV1.IsEnabled::class)?.value },
        set = { value ->
            if (value == null) {
                // Null means clear: the IsEnabled entry is removed from the cache rather than
                // stored with a null value.
                paramCache.removeParameter(ProcessingParameterV1.IsEnabled::class)
            } else {
                paramCache.putParameter(ProcessingParameterV1.IsEnabled(value))
            }
        }
    )

    /**
     * A second name for the same controller instance, so both names share one state.
     */
    val enabledAlias = enabledController

    // ---------------------------------------------------------------- //
    // PROCESSING SESSION intensity parameter.                          //
    // ---------------------------------------------------------------- //

    val intensityParameter = ParamStateFlow(
        ProcessingParameterV1.Intensity.DEFAULT.value,
        dispatcherProvider,
        get = { paramCache.getParameter(ProcessingParameterV1.Intensity::class)?.value },
        set = { value ->
            if (value == null) {
                // Same null-means-remove rule as the enabled flag; the default intensity value is
                // passed to ParamStateFlow as its first argument.
                paramCache.removeParameter(ProcessingParameterV1.Intensity::class)
            } else {
                paramCache.putParameter(ProcessingParameterV1.Intensity(value))
            }
        },
        tag = "intensityProcessingParameter"
    )

    // ---------------------------------------------------------------- //
    // PROCESSING SESSION preset parameter.                                 //
    // ---------------------------------------------------------------- //

    val presetParameter = PresetProcessingParameter(
        dispatcherProvider,
        sessionStore,
        get = { paramCache.getParameter(ProcessingParameterV1.Preset::class)?.value },
        set = { value ->
            if (value == null) {
                // Same null-means-remove rule; this parameter also receives the session store.
                paramCache.removeParameter(ProcessingParameterV1.Preset::class)
            } else {
                paramCache.putParameter(ProcessingParameterV1.Preset(value))
            }
        }
    )

    // ---------------------------------------------------------------- //
    // PROCESSING PARAMETER preset source class.                        //
    // ---------------------------------------------------------------- //

    val presetSourceClass: Class<out PresetSource> = sessionStore.javaClass

    // ---------------------------------------------------------------- //
    // PROCESSING Recommendation Engine                                      //
    // ---------------------------------------------------------------- //

    var recommendationsJob: Job = CoroutineScope(dispatcherProvider.Default).launch {
        // Binds the engine to this session and registers its trigger collector
        recommendationEngine.recommendationStateMachine =
            recommendationEngine.recommendationStateMachineFactory.createStateMachine(this@ProcessingSession)
        // The state machine is assigned before collection starts, so it is already set when the
        // first trigger reaches the collector.
        recommendationEngine.triggers.collect(
            RecommendationTriggerCollector(recommendationEngine)
        )
    }

    /**
     * Passes the reason to the enabled controller, logs the reason id together with the result,
     * and returns that result unchanged.
     */
    suspend fun interrupt(reason: ReasonKey): InterruptionResult {
        val result = enabledController.interrupt(reason)

        log.d { "Interrupt: ${reason.reasonId}, result: $result" }

        return result
    }

    /**
     * Counterpart of interrupt: asks the controller to resolve the reason, then logs the result
     * and returns it unchanged.
     */
    suspend fun resolve(reason: ReasonKey): InterruptionResult {
        val result = enabledController.resolve(reason)

        log.d { "Resolve interruption: ${reason.reasonId}, result: $result" }

        return result
    }
}
