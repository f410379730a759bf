/*
 * Declares personalization operations: createSession turns a FittingState into a PresetSource,
 * applyPreset sends a Fitting and may return an UpDownPreset, and presets and the visualization
 * are observed as AsyncState values.
 */
package app.repository

import app.observable.AsyncState
import app.observable.MimiObservable
import app.processing2.Fitting
import app.processing2.FittingState
import app.processing2.PresetSource
import io.mimi.sdk.core.model.personalization.PersonalizationVisualization
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

interface PersonalizationRepository {

  fun createSession(state: FittingState): PresetSource

  val upDownPresets: MimiObservable<AsyncState<UpDownPreset?>>

  fun observeVisualization(): MimiObservable<AsyncState<PersonalizationVisualization?>>

  suspend fun applyPreset(preset: Fitting): UpDownPreset?
}
