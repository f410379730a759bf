/*
 * Activation runs inside one tagged update call on the observable session. It first cancels the
 * previous session's recommendations job and sets the value to null. It then builds a session from
 * the given preset source, the shared parameter cache and a new recommendation engine from the
 * factory, and stores that session as the value. The new session is the result of the update block
 * and is also what activateSession returns.
 */
package app.processing3

import app.config.DispatcherProvider
import app.observable.MimiObservable
import app.personalization.PresetSource
import app.personalization2.RecommendationEngineFactory
import app.processing2.ProcessingSession
import app.util3.LogMsgFactory

/**
 * Keeps the active processing session; activating a preset replaces the previous session with a new one.
 */
class ProcessingRepositoryImpl internal constructor(
    private val paramCache :  ProcessingParameterCache,
    private val sessionIdFactory: RecommendationEngineFactory,
    private val dispatcherProvider: DispatcherProvider
): ProcessingRepository {
    private val log by LogMsgFactory

    private val activeSession : MimiObservable<ProcessingSession?> = MimiObservable(
        initialValue = null,
        tag = "activeProcessingSession"
    )

    override fun getActiveSession(): MimiObservable<ProcessingSession?> {
        return activeSession
    }

    override suspend fun activateSession(presetParameterDataSource: PresetSource): ProcessingSession  {
        val new = activeSession.update("activatingProcessingSession"){
            it(ClearSessionFunction)
            log.info("Activating ProcessingSession with presetParameterDataSource: ${presetParameterDataSource.javaClass.simpleName} ", null)
            val newSession = ProcessingSession(
                sessionStore = presetParameterDataSource,
                paramCache = paramCache,
                recommendationEngine = sessionIdFactory.create(),
                dispatcherProvider = dispatcherProvider
             )
            it(ConstantSessionFunction(newSession))
            newSession
        }
        return new

    }

}
