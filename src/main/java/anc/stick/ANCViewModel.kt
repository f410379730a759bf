package anc.stick

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device3.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.event.log.database.entity.EventParams
import app.bigdata.EventLogger
import settings.AncSettingsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

class ANCViewModel(application: Application) : BaseViewModel(application) {

    /**
     * -1 means no mode is known yet, and NoiseModeObserver ignores it.
     */
    val modeLiveData = MutableLiveData<Int>(-1)
    var noiseMode = 1
    /**
     * Stays true from a local change until 3 seconds after its sync.
     */
    val updating = AtomicBoolean(false)
    private var noiseJob: Job? = null
    var reductionLiveData: LiveData<DeviceNoiseReduction>? = null

    /**
     * Updates the ANC noise mode locally and sends it to the connected device.
     * Incoming device updates are ignored until 3 seconds after the send.
     */
    fun updateNoiseMode(mode: Int) {
        applyNoiseMode(mode)
        // A new change cancels the pending one, so quick taps inside 300 ms send only the last
        // mode.
        noiseJob?.cancel()
        updating.set(true)
        noiseJob = viewModelScope.launch(Dispatchers.IO) {
            delay(300)
            EventLogger.instance.logEvent(
                EventParams("change_mode", mode.toString(), "int"),
                sourceType = false,
            )
            // Sync the anc state with the device
            currentDevice()?.let { device ->
                val settings = AncSettingsRepository.syncController(device, mode)
                val response = settings.sendForReply(false, null)
                // The left side is only written after the right side replies with success.
                if (response != null && response.isRspOk()) {
                    val echoMsg = settings.device.liveDataFor(settings.leftSyncId)
                    reductionLiveData?.let {
                        // The cached value is changed in place, so observers are not notified.
                        it.value?.noiseReductionMode?.value = mode
                    }
                    val reductionData = reductionLiveData?.value?.obtainDataPacket()
                    val originalData = echoMsg?.value
                    // Arrays.equals treats two nulls as equal, so nothing is sent when both are
                    // missing.
                    if (!Arrays.equals(originalData?.payload, reductionData)) {
                        // the cached message differs from the new packet, write the packet and update the cache
                        settings.device.sendCommand(settings.leftSyncId, reductionData)
                        originalData?.payload = reductionData
                    }
                }
            }
            // Echoes of this change are ignored for 3 more seconds.
            delay(3000)
            updating.set(false)
            currentDevice()?.let { device ->
                val off = AncSettingsRepository.syncController(device, 0)
                // Afterwards the settings built for mode 0 are sent.
                off.send(true, null)
            }
        }
    }

    /** Resumes the lifecycle before the dialog observes the device's noise mode with this view model as owner. */
    fun loadNoiseMode() {
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    /**
     * Updates the local [modeLiveData] to reflect the given [mode].
     */
    fun applyNoiseMode(mode: Int) {
        // Modes 1 to 4 also store noiseMode. Modes 0 and 5 show 5, and modes 7 and 254 show 7,
        // without touching noiseMode. Any other value is ignored.
        when (mode) {
            1 -> { noiseMode = 1; modeLiveData.value = 1 }
            2 -> { noiseMode = 2; modeLiveData.value = 2 }
            3 -> { noiseMode = 3; modeLiveData.value = 3 }
            4 -> { noiseMode = 4; modeLiveData.value = 4 }
            0, 5 -> { modeLiveData.value = 5 }
            7, 254 -> { modeLiveData.value = 7 }
        }
    }

}
