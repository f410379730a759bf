/*
 * Backs the personal sound screen: settings are read through MimiManager on a background coroutine
 * and mirrored into observable fields and LiveData. refreshData loads a snapshot, registers one
 * enabled-flag applicator on its first success, updates the screen state and forwards the enabled
 * flag to the router. The mode and switch methods launch MimiManager changes, and onCleared
 * removes the stored subscriptions.
 */
package app.sound

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.config.MimiSdkHolder
import app.home.HomeViewModel
import app.processing2.ProcessingSession
import app.processing2.Subscription
import app.router3.RouterHub
import app.util.LogHelper
import com.taltato.ear.two.R
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mimi.MimiManager
import mimi.MimiSettingsSnapshot
import app.data.AppPreferences

class PersonalSoundViewModel(application: Application) : HomeViewModel(application) {
    var logged = false
    val mimiEnabled = ObservableField(false)
    val intensityLiveData = ObservableField(0)
    val intensityText = ObservableField("")
    val modeLiveData = MutableLiveData(1)
    val selectedMode = ObservableField(1)
    val isBusy = ObservableField(false)
    val hasCustomSound = ObservableField(false)
    val isDefaultSound = ObservableField(false)

    // 1 while the feature is enabled, 2 while it is disabled
    val status = MutableLiveData(0)
    /**
     * Guarded by its own monitor, so refreshData adds at most one subscription and onCleared
     * removes it.
     */
    val subscribeIds = ArrayList<Subscription>()
    /**
     * Recommended, richer and softer use type codes 1, 2 and 0. modeLiveData is set at once on the
     * calling thread, which must be the main thread, before the launched change finishes.
     */
    fun changeToRecommended() {
        viewModelScope.launch(Dispatchers.Default) {
            MimiManager.changeType(needsRefresh, 1, controller)
        }
        this.modeLiveData.value = 1
    }

    fun changeToRicher() {
        viewModelScope.launch(Dispatchers.Default) {
            MimiManager.changeType(needsRefresh, 2, controller)
        }
        this.modeLiveData.value = 2
    }

    fun changeToSofter() {
        viewModelScope.launch(Dispatchers.Default) {
            MimiManager.changeType(needsRefresh, 0, controller)
        }
        this.modeLiveData.value = 0
    }

    @JvmOverloads
    fun refreshData(
        bundle: Bundle? = null,
        onResult: ((MimiSettingsSnapshot) -> Unit)?
    ) {
        // Initial status from the logging store's current session: 1 only when its enabled flag is
        // true, otherwise 2, including when there is no session.
        status.postValue(
            if ((MimiSdkHolder.instance.loggingStore.observeStatus().currentValue() as ProcessingSession?)?.enabledAlias?.currentValue() == true)
                1
            else 2
        )
        viewModelScope.launch(Dispatchers.Default) {
            // A null snapshot changes nothing; a non-null one clears needsRefresh.
            MimiManager.getMimiData(controller, needsRefresh)?.let {
                needsRefresh = false
                synchronized(subscribeIds) {
                if (subscribeIds.isEmpty()) {
                    // Forwards each enabled change to the controller and posts status 1 or 2.
                    subscribeIds.add(it.source.enabledAlias.addApplicator({ true }, { enable ->
                        LogHelper.log(Log.INFO, "setMimiEnable $enable")
                        controller.setFeatureEnabled(enable)
                        status.postValue(
                            when {
                                !enable -> 2
                                else -> 1
                            }
                        )
                    }))
                }
                }
                mimiEnabled.set(it.enabled)
                // Both flags come from noPreset and are always opposites.
                isDefaultSound.set(!it.noPreset)
                hasCustomSound.set(it.noPreset)
                status.postValue(
                    when {
                        !it.enabled -> 2
                        else -> 1
                    }
                )
                modeLiveData.postValue(it.mode)
                soundData.postValue(it)
                intensityLiveData.set(it.intensityPercent)
                intensityText.set(getApplication<Application>().getString(R.string.os_personalised_intensity) + " " + it.intensityPercent + "%")
                intensityProgress.postValue(it.intensityPercent)
                // Without a caller bundle, a new one carries the selected device address; the
                // enabled flag is added in either case.
                val arguments = bundle ?: Bundle().apply {
                    (putString("device_address", AppPreferences.selectDeviceMac))
                }
                arguments.putBoolean("KEY_VALUE_BOOLEAN", it.enabled)
                RouterHub.osRouter.updatePersonalSoundData(716, arguments)
                // Runs the callback on the main thread after every field is updated.
                withContext(Dispatchers.Main) {
                    onResult?.invoke(it)
                }
            }
        }
    }

    fun toggleSwitch(enable: Boolean, bundle: Bundle? = null) {
        val enable = mimiEnabled.get() == false
        EventLogger.instance.logEvent(
            EventParams("personal_sound_mimi", if (enable) "0" else "1", "int"),
            sourceType = logged
        )
        viewModelScope.launch(Dispatchers.Default) {
            // Only a successful change updates the controller and reloads, with no bundle or
            // callback.
            if (MimiManager.changeEnable(enable, controller)) {
                controller.setFeatureEnabled(enable)
                refreshData(null, null)
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        synchronized(subscribeIds) {
            subscribeIds.forEach { it.remove() }
            subscribeIds.clear()
        }
    }

    val intensityProgress = MutableLiveData(-1)
    val soundData = MutableLiveData<MimiSettingsSnapshot>()
}
