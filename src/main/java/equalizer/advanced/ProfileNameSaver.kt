/*
 * Saves the text entered in an input dialog as the profile's title. It then writes that title to
 * the widget DAO under the profile's selected id.
 */
package equalizer.advanced

import app.data.DatabaseRegistry
import dialogs.InputDialogState
import com.taltato.database.entity.ProfileName
import equalizer.viewmodel.EqualizerStateViewModel
import kotlin.jvm.internal.Lambda

class ProfileNameSaver(
    private val profile: EqualizerStateViewModel,
    private val owner: AdvancedEqualizerFragment
) : Lambda<Unit>(1), Function1<InputDialogState, Unit> {
    override fun invoke(state: InputDialogState) {
        profile.titleText.set(state.inputText.get())
        // Reading the view model fails early while it is not initialised yet.
        val viewModel = owner.viewModel
        val preset = profile
        // The name is read back from titleText, so it is exactly the text just set, or an empty
        // string when that is null.
        val name = preset.titleText.get() ?: ""
        DatabaseRegistry.instance.widgetDao.rename(ProfileName(preset.selectedId, name))
    }
}
