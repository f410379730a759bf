/*
 * Holds the ANC screen's state and sends user changes to the current device after a delay. The
 * state is the shown mode, the last noise level and two switch toggles. setPersonalizeSwitch and
 * updateNoiseMode both update the UI at once, cancel any pending job and start a delayed
 * coroutine, so only the last change within the delay is sent. After an OK reply, the cached
 * entity is changed and turned into a packet. That packet is sent to the left sync id only if it
 * differs from that id's live payload. updatingNoiseMode is true while a mode change is in flight,
 * and NoiseReductionUpdater drops device reports until then.
 */
package anc.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bigdata.EventLogger
import app.device3.BaseViewModel
import com.taltato.base.protocol.entity.DeviceANCSwitch
import com.taltato.telrolio.anc.entity.DeviceNoiseReduction
import com.taltato.event.log.database.entity.EventParams
import settings.AncSettingsRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ANCViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts at -1, which setNoiseModeValue never writes, so -1 means no mode has been shown yet;
     * ModeSelectAction ignores it.
     */
    val modeLiveData: MutableLiveData<Int> = MutableLiveData(-1)
    /**
     * The last level from 1 to 4; modes 0, 5, 7 and 254 leave it unchanged.
     */
    var noiseMode: Int = 1

    /**
     * Both entities are assigned from outside; while either is null, the safe calls below skip
     * updating and resending it.
     */
    var noiseReductionData: LiveData<DeviceNoiseReduction>? = null
    var ancSwitchData: LiveData<DeviceANCSwitch>? = null

    val personalizeSwitchState = ObservableField(false)
    val calibrationSwitchState = ObservableField(false)


    fun setPersonalizeSwitch(){
        // The state to send is read before the toggle flips, so a toggle that is now off gives 1
        // (turn on).
        val state = if (personalizeSwitchState.get() != true) 1 else 0

        personalizeSwitchState.set(personalizeSwitchState.get() == false)
        // Tapping on and then off within 3 s cancels the first job, so only state 0 is ever sent.
        personalizeJob?.cancel()
        personalizeJob = viewModelScope.launch (Dispatchers.Default) {
            delay(3000)

            val device =currentDevice()?:return@launch

            val controller = AncSettingsRepository.switchController(device, state)
            val rsp = controller.sendForReply(false, null)
            // On a missing or failed reply, the toggle keeps showing the new value while the
            // cached entity and live data stay unchanged.
            if (rsp==null||rsp.isRspOk().not()) {
                return@launch
            }

            val liveData = controller.device.liveDataFor(controller.leftSyncId)
            ancSwitchData?.value?.ancSwitch=state
            val packet = ancSwitchData?.value?.obtainDataPacket()
            val message = liveData.value
            // Arrays.equals compares contents, so a device payload that already matches the new
            // packet is not sent again.
            val areEqual = java.util.Arrays.equals(message?.payload, packet)
            if (!areEqual) {
                controller.device.sendCommand(controller.leftSyncId, packet)
                if (message != null) {
                    message.payload = packet
                    // postValue is used because this coroutine runs off the main thread, where
                    // setting a LiveData value directly would throw.
                    liveData.postValue(message)
                }
            }
        }
    }

    private var personalizeJob : Job? = null

    private var noiseModeJob : Job? = null

    /**
     * True while a mode change is pending or settling; NoiseReductionUpdater reads it to ignore
     * device reports.
     */
    val updatingNoiseMode = AtomicBoolean(false)




    fun updateNoiseMode(mode:Int) {
        // Must be called on the main thread, since setNoiseModeValue assigns LiveData values
        // directly.
        setNoiseModeValue(mode)
        noiseModeJob?.cancel()
        // Set before the job starts, so reports that arrive during the 300 ms wait and the 3 s
        // hold are already ignored.
        updatingNoiseMode.set(true)
        noiseModeJob = viewModelScope.launch(Dispatchers.Default) {
            delay(300)
            EventLogger.instance.logEvent(EventParams("change_mode" , mode.toString() , "int"), sourceType = false)
            val device= currentDevice()
            if (device!=null) {
                val controller = AncSettingsRepository.syncController(device, mode)
                val rsp = controller.sendForReply(false, null)
                if (rsp != null && rsp.isRspOk()) {
                    val liveData = controller.device.liveDataFor(controller.leftSyncId)
                    noiseReductionData?.value?.noiseReductionMode?.value = mode
                    val packet = noiseReductionData?.value?.obtainDataPacket()
                    val message = liveData.value
                    val areEqual = java.util.Arrays.equals(message?.payload, packet)
                    if (!areEqual) {
                        controller.device.sendCommand(controller.leftSyncId, packet)
                        message?.payload = packet
                    }
                }
            }
            // Hold off device updates for a while before resyncing the current state
            delay(3000)

            // A newer call cancels this job but has already set the flag itself, so the flag stays
            // true until the newest job ends.
            updatingNoiseMode.set(false)
            currentDevice()?.let {
                // Runs after the flag is cleared, so any report the device sends back is no longer
                // ignored by NoiseReductionUpdater.
                AncSettingsRepository.syncController(it,  0).send(true, null)
            }
        }
    }



    /** Resumes the lifecycle of what this view model observes, after the dialog stopped it. */
    fun activate() {
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
    }

    /** Public, as the dialog ends this view model's use when it is dismissed. */
    public override fun onCleared() {
        super.onCleared()
    }

    // Levels 1-4 are also kept as the last noise reduction level; 0 and 5 show as 5, 7 and 254 as 7
    fun setNoiseModeValue(mode: Int) {
        // Values not listed, such as 6, change nothing, because this when has no else branch.
        when (mode) {
            0, 5 -> modeLiveData.value = 5

            1 -> {
                noiseMode = 1
                modeLiveData.value = 1
            }

            2 -> {
                noiseMode = 2
                modeLiveData.value = 2
            }

            3 -> {
                noiseMode = 3
                modeLiveData.value = 3
            }

            4 -> {
                noiseMode = 4
                modeLiveData.value = 4
            }

            7, 254 -> modeLiveData.value = 7
        }
    }
}
