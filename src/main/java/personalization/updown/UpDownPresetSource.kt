/*
 * Exposes one observable holding the up/down preset, which may be absent, wrapped in AsyncState.
 */
package personalization.updown

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.personalization.updown.UpDownPreset

interface UpDownPresetSource {
    val upDownPresets: MimiObservable<AsyncState<UpDownPreset?>>
}
