package equalizer.viewmodel

import app.data.AppPreferences
import app.data.DatabaseRegistry
import com.google.gson.Gson
import com.taltato.core.entity.EQEntity
import com.taltato.core.entity.EQValueEntity
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object QueryProfilesCoroutine {

    class EqValueListType : TypeToken<List<EQValueEntity>>()

    /**
     * Rebuilds the profile list from the stored profiles, then updates the UI state on the
     * main thread and applies a pending EQ entity, if any.
     */
    suspend fun queryAndUpdateProfiles(viewModel: AdvanceEqViewModel) {
        viewModel.profileList.clear()
        val queryProfiles =
            DatabaseRegistry.instance.widgetDao.getByUser(AppPreferences.selectDeviceMac)
        // A missing result is treated as an empty list
        for (profileItem in (queryProfiles?.filterNotNull() ?: ArrayList())) {
            val equalizerStateViewModel =
                EqualizerStateViewModel()

            equalizerStateViewModel.titleText.set(profileItem.name)
            val profileData = Gson().fromJson(
                profileItem.data,
                EqValueListType().type,
            ) as List<EQValueEntity>

            val eqEntity = EQEntity(viewModel.getCurrentGain(), profileData)

            equalizerStateViewModel.selectedPreset = Pair(-1, eqEntity)
            equalizerStateViewModel.selectedId = profileItem.id
            equalizerStateViewModel.subtitleText.set(profileItem.data)

            viewModel.profileList.add(equalizerStateViewModel)
        }
        viewModel.hasPendingSend = true

        withContext(Dispatchers.Main) {
            viewModel.selectedIndexLive.value = 0
            viewModel.pendingEntity?.let { viewModel.applyEntity(it) }
            viewModel.pendingEntity = null
        }
    }
}
