/*
 * Backs the up/down preset observable with persistent storage. The first read loads the stored
 * DTO, maps it to a model and uses it as the initial state. Each later value is written back
 * through the mapper.
 */
package personalization.updown

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.internal.personalization.updownpreset.persistence.UpDownPresetPersistentDtoMapper
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import preferences.UpDownPresetStore

internal class UpDownPresetRepository(
    private val upDownPresetStore: UpDownPresetStore,
    private val mapper: UpDownPresetPersistentDtoMapper
) : UpDownPresetSource {

    /**
     * lazy is synchronized by default, so every caller of this repository shares one observable.
     */
    override val upDownPresets by lazy {
        val observable = MimiObservable<AsyncState<UpDownPreset?>>(
            AsyncState(
                upDownPresetStore.upDownPresets?.let(mapper::fromPersistentDto)
            ), "upDownPresets"
        )
        // The handler is attached after the initial value is set, so loading never writes back. A
        // null value clears the store.
        observable.onValueChanged = {
            it.value?.let { preset ->
                upDownPresetStore.upDownPresets = mapper.toPersistentDto(preset)
            } ?: upDownPresetStore.clear()
        }
        return@lazy observable
    }
}
