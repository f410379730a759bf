package equalizer.advanced

import app.data.DatabaseRegistry
import app.input.InputDialogState
import com.taltato.database.entity.ProfileName
import equalizer.viewmodel.EqualizerStateViewModel
import kotlin.jvm.internal.Lambda

class ProfileNameSaver(
    private val profile: EqualizerStateViewModel,
    private val owner: AdvancedEqualizerFragment
) : Lambda<Unit>(1), Function1<InputDialogState, Unit> {
    /**
     * Copies the dialog text into the profile, then stores it under the profile id.
     */
    override fun invoke(state: InputDialogState) {
        profile.profileSelection.set(state.inputText.get())
        // Reading the view model fails early while it is not initialised yet.
        val viewModel = owner.viewModel
        val preset = profile
        // A null selection is saved as an empty name.
        val name = preset.profileSelection.get() ?: ""
        // The insert runs on the calling thread.
        DatabaseRegistry.getSettingDao().insert(ProfileName(preset.id, name))
    }
}
