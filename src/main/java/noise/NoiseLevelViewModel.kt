/*
 * Polls the device for its ambient noise level and exposes each reading as bindable fields and
 * LiveData for the noise level screen. Creating the model registers it as a device listener and
 * starts polling; each requested report comes back through onDataReceived, which updates the
 * fields. A reading of 50 or more marks the test passed. Polling stops when the model is cleared
 * or cancelFetchJob is called.
 */
package noise

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltato.ear.two.R
import com.taltato.protocol.model.Message
import device.firmware.DeviceFirmwareHelper
import app.home.HomeViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import tws.device.TwsDevice

class NoiseLevelViewModel(application: Application) : HomeViewModel(application) {
    var noiseJob: Deferred<Unit>? = null

    init {
        // Registers before polling starts, so the first report already reaches onDataReceived.
        DeviceFirmwareHelper.getTwsDevice()?.addListener(this)
        fetchCurrentNoise()
    }

    @JvmField
    val levelMinus50: ObservableField<Int> = ObservableField(0)
    @JvmField
    val noiseLevel: ObservableField<Int> = ObservableField(0)
    val noiseDbText: ObservableField<String?> = ObservableField("")
    @JvmField
    val noiseDbTextLower: ObservableField<String?> = ObservableField("")
    @JvmField
    val resultText: ObservableField<String?> =
        ObservableField(getString(R.string.anc_test_noise_low))
    @JvmField
    val resultOk: ObservableField<Boolean> = ObservableField(false)
    val passedSignal: MutableLiveData<Boolean> = MutableLiveData(false)
    val passedDone: MutableLiveData<Boolean> = MutableLiveData(false)
    val finishedSignal: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts at -1, which NoiseLevelValueHandler ignores until a real status arrives.
     */
    val noiseStatus: MutableLiveData<Int?> = MutableLiveData(-1)

    // Requests the noise level report every two seconds.
    fun fetchCurrentNoise() {
        // The loop has no real end; only cancelling noiseJob stops it. The device is looked up on
        // each pass, so a missing device just skips that request.
        noiseJob = viewModelScope.async(Dispatchers.Default) {
            for (i in 0 until Int.MAX_VALUE) {
                val twsDevice = DeviceFirmwareHelper.getTwsDevice()
                twsDevice?.requestReport(intArrayOf(0xC021))
                delay(2000L)

            }
        }
    }

    override fun onDeviceChanged(twsDevice: TwsDevice) {
    }

    override fun onCleared() {
        super.onCleared()
        // Both steps are needed: removing the listener stops report delivery, and cancelling stops
        // the polling loop.
        DeviceFirmwareHelper.getTwsDevice()?.removeListener(this)
        noiseJob?.cancel()

    }

    override fun onStateChanged(state: Int) {
    }

    override fun cancelFetchJob() {
        noiseJob?.cancel()
    }

    override fun onDataReceived(command: Int, data: Message) {
        when (command) {
            0xE00C -> {
                noiseStatus.value = data.payloadAs(Int::class.java)
            }

            0xC021 -> {
                // A missing payload counts as 0 dB, which fails the test.
                val noise = data.payloadAs(Int::class.java) ?: 0
                noiseDbText.set("$noise" + "dB")
                noiseDbTextLower.set("$noise" + "db")
                levelMinus50.set(noise - 50)
                noiseLevel.set(noise)
                // 50 passes and 49 does not. A later reading below 50 only resets finishedSignal;
                // resultOk, resultText and passedDone keep their passed values.
                if (noise >= 50) {
                    resultOk.set(true)
                    passedSignal.value = true
                    resultText.set(getString(R.string.anc_test_noise_ok))
                    passedDone.value = true
                    finishedSignal.value = true
                } else {
                    finishedSignal.value = false
                }
            }
        }
    }

    suspend fun queryNoiseMessage(): Message? {
        // Sends one byte, 1, with this command and returns null when no device is connected.
        return DeviceFirmwareHelper.getTwsDevice()?.request(0xF013, byteArrayOf(1))
    }
}
