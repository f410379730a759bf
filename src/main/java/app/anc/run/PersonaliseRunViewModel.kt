/*
 * Runs the progress display for a personalisation run and turns device replies into stage and
 * result values. startSlowProgress raises progress by one every 100 ms while stage is 0 and, if it
 * reaches 100 first, posts stage 1 with result 5. A reply from id 57356 with status 0 swaps in a
 * fast ticker that fills progress and then posts stage 2; any other status posts that status and
 * stage 1. progressTask holds the active ticker, and each start, stop, disconnect and clear
 * cancels it.
 */
package app.anc.run

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.home.HomeViewModel
import androidx.lifecycle.viewModelScope
import com.taltato.base.protocol.entity.DeviceCalibration
import com.taltato.protocol.model.Message
import device.firmware.DeviceFirmwareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class PersonaliseRunViewModel(application: Application) : HomeViewModel(application) {
    /**
     * Cancelling this stops only the task; each new ticker is scheduled on a fresh Timer.
     */
    var progressTask: TimerTask? = null
    @JvmField
    val progress: ObservableField<Int> = ObservableField(0)
    val stage: MutableLiveData<Int> = MutableLiveData(0)
    val calibration: MutableLiveData<DeviceCalibration> = MutableLiveData()
    val resultCode: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Returns false when there is no current device; otherwise it returns what sendAndWait gives
     * for command 61457 with the single byte 1.
     */
    suspend fun applyCalibration(): Boolean {
        val twsDevice = currentDevice()
        if (twsDevice == null) {
            return false
        } else {
            return twsDevice.sendAndWait(61457, byteArrayOf(1))
        }
    }

    override fun onDataReceived(deviceId: Int, data: Message) {
        if (57356 == deviceId) {
            val status = data.payloadAs(Int::class.java)
            if (status != null && status == 0) {
                progressTask?.cancel()

                viewModelScope.launch(Dispatchers.IO) {
                    // Fill the remaining progress quickly, then move to stage 2.
                    var counter = progress.get() ?: 0
                    progressTask?.cancel()
                    val task = object : TimerTask() {
                        override fun run() {
                            counter += 1
                            val current = progress.get()
                            // At 100 progress stops changing, and each later tick posts stage 2
                            // until the task is cancelled.
                            if (current != null && current == 100) {
                                stage.postValue(2)
                            } else {
                                progress.set(counter)
                            }
                        }
                    }
                    progressTask = task
                    Timer().scheduleAtFixedRate(task, 0L, 15L)
                }
            } else {
                progressTask?.cancel()

                viewModelScope.launch(Dispatchers.IO) {
                    // resultCode is posted at once and stage 1 only after 200 ms, so the result is
                    // set before the stage changes.
                    delay(200L)
                    stage.postValue(1)
                }
                resultCode.postValue(status)
            }
        }
    }

    fun startSlowProgress() {
        // 100 ticks of 100 ms give about 10 s before the run is reported with result 5.
        var counter = 0
        progressTask?.cancel()

        val task = object : TimerTask() {
            override fun run() {
                counter += 1
                val current = progress.get()
                if (current != null && current == 100) {
                    // Progress ran out before a result arrived.
                    stage.postValue(1)
                    resultCode.postValue(5)
                } else {
                    if (stage.value == 0) {
                        progress.set(counter)
                    }
                }
            }
        }
        progressTask = task
        Timer().scheduleAtFixedRate(task, 0L, 100L)
    }

    fun stopProgress() {
        progressTask?.cancel()
    }

    override fun onDisconnected() {
        progressTask?.cancel()

        stage.postValue(1)
    }

    override fun onCleared() {
        super.onCleared()
        DeviceFirmwareHelper.getTwsDevice()?.removeListener(this)

        progressTask?.cancel()
    }
}
