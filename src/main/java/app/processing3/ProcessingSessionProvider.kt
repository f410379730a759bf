/*
 * Adapts the processing repository to the SessionRepository contract: observers get the
 * repository's active-session observable, and fetchStatus activates a session for the given
 * source.
 */
package app.processing3

import app.observable.MimiObservable
import app.personalization.PresetSource
import app.processing2.Fitting
import app.processing2.PresetSource as ParameterDataSource
import app.processing2.ProcessingSession
import app.repository.SessionRepository

class ProcessingSessionProvider(
    private val repository: ProcessingRepository,
    private val sessionFactory: (Fitting) -> PresetSource
): SessionRepository {

    private val activeSession : MimiObservable<ProcessingSession?> = repository.getActiveSession()

    override fun observeStatus(): MimiObservable<ProcessingSession?> {
        return activeSession
    }

    override suspend fun fetchStatus(presetSource: ParameterDataSource): ProcessingSession {
        // Only the personalization PresetSource type is accepted; any other source throws
        // IllegalArgumentException before the repository is called.
        if (presetSource !is PresetSource) {
            throw IllegalArgumentException("Currently activateSession only supports MSDK-defined MimiPresetParameterDataSource instances")
        }
        return repository.activateSession(presetSource)
    }


}
