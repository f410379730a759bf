/*
 * Loads a Mimi settings snapshot off the main thread, then attaches applicators that push
 * intensity, enabled state and preset changes to the inherited controller. The returned
 * subscriptions are kept and removed when the ViewModel is cleared. It also observes the SDK user
 * and keeps its anonymous id in step with the server and the local user record.
 */
package mimi

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.base.repo.ApiResult
import app.config.MimiSdkHolder
import app.data.DatabaseRegistry
import app.home.HomeViewModel
import app.observable.AsyncState
import app.processing2.Subscription
import app.jalrerio.JalreRioRepository
import app.util.LogHelper
import io.mimi.sdk.core.model.MimiUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MimiSdkViewModel(
    application: Application
) : HomeViewModel(application) {
    private val subscriptions = mutableListOf<Subscription>()

    /**
     * The snapshot is fetched and applied before user observation starts. Applicators are attached
     * on the main thread.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val snapshot = MimiManager.getMimiData(controller, needsRefresh)
            withContext(Dispatchers.Main) {
                observeSettings(snapshot)
            }
            MimiSdkHolder.instance.networkStore.observeUser().observe { state -> syncAnonymousId(state) }
        }
    }

    /**
     * A null snapshot changes nothing and leaves needsRefresh as it was. The empty-list check
     * stops repeated calls from registering duplicate applicators. Every applicator uses a
     * predicate that always accepts.
     */
    private fun observeSettings(snapshot: MimiSettingsSnapshot?) {
        if (snapshot == null) return
        needsRefresh = false
        if (subscriptions.isEmpty()) {
            subscriptions.add(snapshot.source.intensityParameter.addApplicator({ true }) { intensity ->
                LogHelper.log(Log.INFO, "MimiManager intensity $intensity")
                controller.setSliderValue(intensity)
            })
            subscriptions.add(snapshot.source.enabledAlias.addApplicator({ true }) { enabled ->
                LogHelper.log(Log.INFO, "MimiManager setMimiEnable $enabled")
                controller.setFeatureEnabled(enabled)
            })
            // The preset id goes out as text and the payload as a base64 command, each only when
            // present. If the current SDK user has no anonymous id, an authentication check
            // follows.
            subscriptions.add(snapshot.source.presetParameter.addApplicator({ true }) { preset ->
                LogHelper.log(Log.INFO, "MimiManager current setMimiPresetId ${preset?.id},payload:${preset?.payload}")
                preset?.id?.let { controller.sendText(it) }
                preset?.payload?.let { controller.sendBase64Command(it) }
                LogHelper.log(Log.INFO, "MimiManager current setMimiPresetId ${preset?.id},payload:${preset?.payload}")
                val user =
                    MimiSdkHolder.instance.networkStore.observeUser().currentValue().value
                if (user?.anonymousId.isNullOrEmpty()) {
                    MimiManager.checkAuthenticateAnonymousId()
                }
            })
        }
    }

    /**
     * Returns early when the database holds no current user. For example, an SDK id "a" with a
     * stored "" calls the server and stores "a" on success. An SDK id of null with a stored "b"
     * clears the stored value locally without a server call.
     */
    private suspend fun syncAnonymousId(state: AsyncState<MimiUser?>) {
        val anonymousId = state.value?.anonymousId
        val current = DatabaseRegistry.instance.userDao.getCurrentUser() ?: return
        // The server is updated first. The local record changes only on ApiResult.Success, so a
        // failed call leaves it as it was.
        // The stored id is cleared only when the SDK holds no id.
        if (current.mimiAnonymousId != anonymousId && !anonymousId.isNullOrEmpty()) {
            val result =
                JalreRioRepository.refreshMimiAnonymousId(anonymousId, current.email)
            if (result is ApiResult.Success) {
                current.mimiAnonymousId = anonymousId ?: ""
                DatabaseRegistry.instance.userDao.update(current)
            }
        } else if (anonymousId.isNullOrEmpty() && current.mimiAnonymousId.isNotEmpty()) {
            current.mimiAnonymousId = ""
            DatabaseRegistry.instance.userDao.update(current)
        }
    }

    /**
     * Removes each applicator before emptying the list, so no callback reaches the controller
     * after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptions.forEach { it.remove() }
        subscriptions.clear()
    }
}
