package app.processing3

import app.observable.MimiObservable
import app.personalization.PresetSource
import app.processing2.ProcessingSession

/**
 * Holds the active processing session and activates new ones.
 */

interface ProcessingRepository {
    fun getActiveSession(): MimiObservable<ProcessingSession?>

    /**
     * Replaces any active session with one built from the given source and returns the new one.
     */
    suspend fun activateSession(presetParameterDataSource: PresetSource): ProcessingSession
}
