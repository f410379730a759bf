package app.profile.usecase

import app.processing.PresetSelection

/**
 * Use case for selecting a fine-tuning preset type.
 */
interface SelectPresetTypeUseCase {
    /**
     * Applies the chosen preset type, suspending until the selection completes.
     */
    suspend operator fun invoke(presetType: PresetSelection)
}
