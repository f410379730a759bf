package app.personalization

import app.personalization3.FetchPresetUseCase
import app.processing2.Fitting
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset

/**
 * Fetches the preset for the current fitting from dataSource.
 */
class PresetFetcher(
    override var fitting: Fitting,
    private val dataSource: FetchPresetUseCase,
) : PresetSource {
    /**
     * Returns whatever dataSource gives for fitting; the current preset is not read.
     */
    override suspend fun process(
        value: PersonalizationPreset?,
    ): PersonalizationPreset {
        return dataSource.fetchPreset(fitting)
    }
}
