package app.session

import app.processing2.Fitting
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

/**
 * Loads the up/down presets for a fitting.
 */
interface LoadPersonalizationUpDownPresetUseCase {
    suspend fun loadUpDownPreset(fitting: Fitting): UpDownPreset
}
