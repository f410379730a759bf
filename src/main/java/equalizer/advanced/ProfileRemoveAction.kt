package equalizer.advanced

import androidx.lifecycle.viewModelScope
import equalizer.viewmodel.EqualizerStateViewModel
import equalizer.viewmodel.deleteProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ProfileRemoveAction(
    private val owner: AdvancedEqualizerFragment,
    private val profile: EqualizerStateViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Removes the row from the adapter first, then deletes the profile on the IO dispatcher.
     */
    override fun invoke() {
        val adapter = owner.getBinding().recyclerView.adapter
        adapter?.let {
            // A profile not in the list gives index -1.
            val index = owner.viewModel.profileList.indexOf(profile)
            adapter.notifyItemRemoved(index)

        }
        val viewModel = owner.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            deleteProfile(viewModel, profile)
        }
    }
}
