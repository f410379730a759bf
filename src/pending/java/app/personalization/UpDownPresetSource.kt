package app.personalization

import app.anc.AncSettingsRepository
import app.processing2.Fitting
import app.session.LoadPersonalizationUpDownPresetUseCase
import app.util3.Logger2
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset

class UpDownPresetSource(
    override var fitting: Fitting,
    private val useCase: LoadPersonalizationUpDownPresetUseCase,
) : PresetSource {

    private val log by Logger2

    override suspend fun fetch(preset: PersonalizationPreset?): PersonalizationPreset? {
        val result = useCase.loadUpDownPreset(fitting)
        var preset = preset
        // With no default payload the passed-in preset, possibly null, is returned as is.
        if (result.presets.default?.payload == null) {
            log.e("Unexpected missing default updown preset payload: using current preset", null)
        } else if (preset == null) {
            // No current preset, so start from the default one.
            preset = AncSettingsRepository.presetFromPayload(result.presets.default!!.payload)
        } else {
            // Keep the current preset only if it matches one of the up/down/default presets
            val valid = result.presets.down?.payload == preset.payload ||
                    result.presets.default?.payload == preset.payload ||
                    result.presets.up?.payload == preset.payload
            // A preset outside the up/down/default set is replaced by the default.
            if (!valid) {
                preset = AncSettingsRepository.presetFromPayload(result.presets.default!!.payload)
            }
        }
        return preset
    }
}
