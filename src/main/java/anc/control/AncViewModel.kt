/*
 * Holds the noise-control mode the dialog shows and sends user-chosen modes to the connected
 * device. updateNoiseMode posts the mode at once through applyNoiseMode. It then waits on an IO
 * coroutine, sends the mode and writes it back into the reduction data. While updating is set,
 * ReductionUpdater ignores reports from the device.
 */
package anc.control

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bigdata.EventLogger
import app.device3.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.event.log.database.entity.EventParams
import settings.AncSettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean

class AncViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Starts at -1, which ModeChangeHandler ignores, so the view stays unchanged until a mode is
     * applied.
     */
    val modeLiveData = MutableLiveData<Int>(-1)
    var reductionLiveData: LiveData<DeviceNoiseReduction?>? = null
    /**
     * Last level from 1 to 4; applyNoiseMode leaves it untouched for every other mode.
     */
    var noiseLevel = 1
    val updating = AtomicBoolean(false)
    var updateJob: Job? = null

    fun updateNoiseMode(mode: Int) {
        applyNoiseMode(mode)
        // Cancelling the previous job turns the 300 ms delay into a debounce: with calls at 0 and
        // 200 ms, only the second mode is sent, at 500 ms.
        updateJob?.cancel()
        updating.set(true)
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            delay(300L)
            EventLogger.logEvent(EventParams("change_mode", mode.toString(), "int"), sourceType = false)
            currentDevice()?.let {
                val controller = AncSettingsRepository.syncController(it, mode)
                val message = controller.sendForReply(false, null)
                if (message != null && message.isRspOk()) {
                    val reduction = reductionLiveData?.value
                    reduction?.noiseReductionMode?.value = mode
                    val payload = reductionLiveData?.value?.obtainDataPacket()
                    val data = controller.device.liveDataFor(controller.leftSyncId)
                    val cachedMessage = data.value
                    // The packet for leftSyncId is sent only when it differs from the cached
                    // message's payload, which is then replaced.
                    if (!cachedMessage?.payload.contentEquals(payload)) {
                        controller.device.sendCommand(controller.leftSyncId, payload)
                        cachedMessage?.payload = payload
                    }
                }
            }
            // updating stays set for 1.5 s after the exchange, so ReductionUpdater drops device
            // reports that arrive in that window.
            delay(1500L)
            updating.set(false)
            currentDevice()?.let {
                AncSettingsRepository.syncController(it, 0).send(true, null)
            }
        }
    }

    /** Resumes the lifecycle of what this view model observes, after the dialog stopped it. */
    fun start() {
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    /** Public, as the dialog ends this view model's use when it is dismissed. */
    public override fun onCleared() {
        super.onCleared()
    }

    fun applyNoiseMode(mode: Int) {
        // Modes 0 and 5 both post 5, and 254 posts 7 like 7; other unlisted values post nothing.
        // postValue lets this run from the IO coroutine.
        when (mode) {
            2 -> {
                noiseLevel = 2
                modeLiveData.postValue(2)
            }

            3 -> {
                noiseLevel = 3
                modeLiveData.postValue(3)
            }

            4 -> {
                noiseLevel = 4
                modeLiveData.postValue(4)
            }

            7 -> {
                modeLiveData.postValue(7)
            }

            0, 5 -> {
                modeLiveData.postValue(5)
            }

            1 -> {
                noiseLevel = 1
                modeLiveData.postValue(1)
            }

            else -> {
                if (mode == 254) {
                    modeLiveData.postValue(7)
                }
            }
        }
    }
}
