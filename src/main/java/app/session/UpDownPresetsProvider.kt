package app.session

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

/**
 * Hands out the observable of the signed-in user's up/down presets.
 */
internal interface UpDownPresetsProvider {
    fun getUpDownPresets(): MimiObservable<AsyncState<UpDownPreset?>>
}
