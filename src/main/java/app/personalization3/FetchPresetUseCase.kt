/*
 * Contract for turning a fitting into a personalization preset, suspending while it loads.
 */
package app.personalization3

import app.processing2.Fitting
import io.mimi.sdk.core.model.personalization.Personalization

interface FetchPresetUseCase {
    suspend fun fetchPreset(fitting: Fitting): Personalization.PersonalizationPreset
}
