/*
 * Deletes a stored profile by its id and removes its entry from the view model's list. When the
 * removed entry was selected, the selection moves to a neighbour.
 */
package equalizer.viewmodel

import app.data.DatabaseRegistry
import com.taltato.database.entity.ProfileId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteProfile(viewModel: AdvanceEqViewModel, equalizerStateViewModel: EqualizerStateViewModel) {
    val selectedId = equalizerStateViewModel.selectedId
    val widgetDao = DatabaseRegistry.instance.widgetDao
    val deletedCount: Int = widgetDao.delete(ProfileId(selectedId))

    withContext(Dispatchers.Main) {
        // The index is taken before removal so the neighbour can be found afterwards.
        val removedIndex: Int = viewModel.profileList.indexOf(equalizerStateViewModel)
        viewModel.profileList.remove(equalizerStateViewModel)
        if (equalizerStateViewModel == viewModel.profileSelection.get()) {
            val updatedList: MutableList<EqualizerStateViewModel> = viewModel.profileList
            // The item that slid into the removed slot wins, otherwise the previous one. Removing
            // B from [A,B,C] selects C, and removing C selects B. An entry not in the list gives
            // index -1, so nothing is selected.
            val elementAt = if (removedIndex >= 0 && removedIndex <= updatedList.lastIndex) {
                updatedList[removedIndex]
            } else {
                updatedList.getOrNull(removedIndex - 1)
            }
            if (elementAt != null) {
                viewModel.selectProfile(elementAt, false)
            }
        }

        viewModel.selectedIndexLive.value = 0
    }
}
