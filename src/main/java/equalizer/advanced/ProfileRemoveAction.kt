/*
 * Removes one profile when invoked and then updates the recycler view row by row instead of
 * rebinding the whole list.
 */
package equalizer.advanced

import androidx.lifecycle.viewModelScope
import equalizer.viewmodel.EqualizerStateViewModel
import equalizer.viewmodel.deleteProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Lambda

class ProfileRemoveAction(
    private val owner: AdvancedEqualizerFragment,
    private val profile: EqualizerStateViewModel
) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Deletes the profile on the IO dispatcher, then removes the row from the adapter on the main thread.
     */
    override fun invoke() {
        // The adapter and index are captured before launching, so the notification uses the
        // position the profile had before deletion.
        val adapter = owner.getBinding().recyclerView.adapter
        val index = owner.viewModel.profileList.indexOf(profile)
        val viewModel = owner.viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            deleteProfile(viewModel, profile)
            withContext(Dispatchers.Main) {
                // A null adapter skips the notification, but the deletion still runs.
                adapter?.let {
                    adapter.notifyItemRemoved(index)

                }
            }
        }
    }
}
