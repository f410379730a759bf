/*
 * Exposes the upDownPresets observable of the given UpDownPresetSource through
 * UpDownPresetsProvider, returning the same reference without wrapping it.
 */
package app.session

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset
import personalization.updown.UpDownPresetSource

internal class UpDownPresetsSource(
    private val repository: UpDownPresetSource,
) : UpDownPresetsProvider {
    override fun getUpDownPresets(): MimiObservable<AsyncState<UpDownPreset?>> {
        return repository.upDownPresets
    }
}
