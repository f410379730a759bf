/*
 * Loads a fitting's up/down presets from the personalization API inside an update of the preset
 * source's upDownPresets, and returns the loaded preset.
 */
package app.session

import app.processing2.Fitting
import app.util.logTag
import io.mimi.sdk.core.api.personalization.PersonalizationApiClient
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import personalization.updown.UpDownPresetSource
import update.ReturnSecond
import update.UpdateSpec
import update.applyTo

internal class LoadPersonalizationUpDownPresetUseCaseImpl(
    private val personalizationApiClient: PersonalizationApiClient,
    private val upDownPresetRepository: UpDownPresetSource,
) : LoadPersonalizationUpDownPresetUseCase {

    /**
     * This class's tag, passed to each update spec.
     */
    private val tag = logTag()

    /**
     * The loaded presets replace the stored ones; a failed load leaves them and is rethrown.
     */
    override suspend fun loadUpDownPreset(fitting: Fitting): UpDownPreset =
        upDownPresetRepository.upDownPresets.applyTo {
            // Builds a new spec on each call, and its loader lambda captures this call's fitting.
            UpdateSpec({ personalizationApiClient.loadUpDownPreset(fitting) }, ReturnSecond(), tag)
        }
}
