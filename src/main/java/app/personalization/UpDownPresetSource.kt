package app.personalization

import app.preset.toPersonalizationPreset
import app.processing2.Fitting
import app.session.LoadPersonalizationUpDownPresetUseCase
import app.util3.LogMsgFactory
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset

class UpDownPresetSource(
    override var fitting: Fitting,
    private val useCase: LoadPersonalizationUpDownPresetUseCase,
) : PresetSource {

    private val log by LogMsgFactory

    override suspend fun process(value: PersonalizationPreset?): PersonalizationPreset {
        val result = useCase.loadUpDownPreset(fitting)
        var preset = value
        // With no default payload the passed-in preset is returned as is (with none, the fetch fails).
        if (result.presets.default?.payload == null) {
            log.error("Unexpected missing default updown preset payload: using current preset", null)
        } else if (preset == null) {
            // No current preset, so start from the default one.
            preset = result.presets.default!!.payload.toPersonalizationPreset()
        } else {
            // Keep the current preset only if it matches one of the up/down/default presets
            val valid = result.presets.down?.payload == preset.payload ||
                    result.presets.default?.payload == preset.payload ||
                    result.presets.up?.payload == preset.payload
            // A preset outside the up/down/default set is replaced by the default.
            if (!valid) {
                preset = result.presets.default!!.payload.toPersonalizationPreset()
            }
        }
        return preset!!
    }
}
