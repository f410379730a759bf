/*
 * Declares processing-session status: an observable of the session and a suspend fetch for a
 * PresetSource.
 */
package app.repository

import app.observable.MimiObservable
import app.processing2.PresetSource
import app.processing2.ProcessingSession

interface SessionRepository {

  fun observeStatus(): MimiObservable<ProcessingSession?>

  suspend fun fetchStatus(presetSource: PresetSource): ProcessingSession?
}
