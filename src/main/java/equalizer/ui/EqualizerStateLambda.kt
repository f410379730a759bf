/*
 * Casts the callback value to a MimiSettingsSnapshot, stores it on the activity, then calls
 * continueAfterMimi.
 */
package equalizer.ui

import com.taltato.ear.two.equalizer.EqualizerActivity
import mimi.MimiSettingsSnapshot

internal class EqualizerStateLambda(private val activity: EqualizerActivity) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val state = obj as MimiSettingsSnapshot
        // The state is stored first so that continueAfterMimi already sees the new snapshot.
        activity.personalisedState = state
        activity.continueAfterMimi()
    }
}
