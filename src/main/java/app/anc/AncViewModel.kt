/*
 * Holds the noise-control state for the ANC dialog: noiseModeState is the mode shown in the UI,
 * lastNoiseLevel is the last chosen level, and isUpdating marks a user change still in flight.
 * NoiseReductionObserver checks that flag to ignore device data meanwhile. updateNoiseMode shows
 * the new mode at once and delays the device write on a coroutine. A newer call cancels the
 * pending write. After writing it waits three seconds, clears the flag and sends a sync controller
 * built with mode 0.
 */
package app.anc

import android.app.Application
import app.bigdata.EventLogger
import app.device3.BaseViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.event.log.database.entity.EventParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.AncSettingsRepository
import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

class AncViewModel(application: Application) : BaseViewModel(application) {

    var noiseReductionData: LiveData<DeviceNoiseReduction>? = null

    var updateJob: Job? = null
    /**
     * -1 means no mode has been applied yet; applyNoiseMode only ever stores 1, 3, 5 or 7.
     */
    var noiseModeState = MutableLiveData(-1)

    var isUpdating = AtomicBoolean(false)

    var lastNoiseLevel: Int = 3

    fun updateNoiseMode(mode: Int) {
        // update state
        applyNoiseMode(mode)
        // Cancelling first means rapid taps send only the last mode after the 300 ms delay; the
        // flag stays true because only the newest job reaches the line that clears it.
        updateJob?.cancel()
        isUpdating.set(true)
        updateJob = viewModelScope.launch(Dispatchers.Default) {
            delay(300)
            EventLogger.instance.logEvent(
                EventParams("change_mode", mode.toString(), "int"), sourceType = false
            )
            val device = currentDevice()
            if (device != null) {
                // The sync controller is built for the chosen mode, and sendForReply waits for the
                // device's reply.
                val controller = AncSettingsRepository.syncController(device, mode)

                // send to device
                val resp = controller.sendForReply(false, null)
                // Only an OK reply copies the mode into the cached DeviceNoiseReduction and
                // rebuilds its packet for comparison with the cached left-side payload.
                if (resp != null && resp.isRspOk()) {
                    val leftMessage = controller.device.liveDataFor(controller.leftSyncId)
                    noiseReductionData?.value?.noiseReductionMode?.value = mode
                    val newPayload =
                        noiseReductionData?.value?.obtainDataPacket()
                    val leftValue = leftMessage.value
                    // Arrays.equals treats two nulls as equal, so the command goes out only when
                    // the rebuilt packet differs; storing it afterwards skips the same packet next
                    // time.
                    if (!Arrays.equals(
                            leftValue?.payload,
                            newPayload
                        )
                    ) {
                        controller.device.sendCommand(controller.leftSyncId, newPayload)
                        leftValue?.payload = newPayload
                    }
                }
            }
            // Holding the flag for three more seconds keeps the observer from overwriting the UI
            // with state the device reported before the change.
            delay(3000)
            isUpdating.set(false)
            // The device is looked up again because it may be gone after the wait.
            currentDevice()?.let {
                AncSettingsRepository.syncController(it, 0).send(true, null)
            }
        }

    }

    /** Resumes the lifecycle before the dialog observes device data with this view model as owner. */
    fun refreshState() {
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    // Maps a device mode to the UI state; levels 1 and 3 are also kept as the last level
    fun applyNoiseMode(mode: Int) {
        // For example, 0 and 5 both show 5, and 254 shows 7, while any other value such as 2
        // leaves both the state and the level unchanged.
        when (mode) {
            0, 5 -> {
                noiseModeState.value = 5
            }

            1 -> {
                lastNoiseLevel = 1
                noiseModeState.value = 1
            }

            3 -> {
                lastNoiseLevel = 3
                noiseModeState.value = 3
            }

            7, 254 -> {
                noiseModeState.value = 7
            }

            else -> {}
        }
    }
}
