/*
 * Contract for setting processing intensity for a given preset type.
 */
package app.profile.usecase

import app.processing.PresetSelection

interface SetProcessingIntensityUseCase {
    suspend operator fun invoke(intensity: Int, presetType: PresetSelection)
}
