/*
 * Holds the fit test screen's state and drives one test round against the connected earbuds.
 * Messages arrive through the listener registered in init. A result message fills fitResult and
 * the per-side icons, while a disconnect or the 100-second timer posts a failing result instead.
 * resetFit starts a new round and sends request 61460 with 1, and onCleared sends 61460 with 0.
 * evaluateFit condenses a result into the outcome codes that the screen handlers branch on.
 */
package app.fit

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.AppPreferences
import app.device3.DeviceCache
import app.home.HomeViewModel
import app.util.getStringRes
import com.taltato.base.protocol.entity.DeviceFit
import com.taltato.ear.two.R
import com.taltato.protocol.model.Message
import device.firmware.DeviceFirmwareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FitTestViewModel(application: Application) : HomeViewModel(application) {
    /**
     * These are per-side result icons for data binding. They start at the initial drawable and are
     * set to success, fail or initial as results arrive.
     */
    val leftIcon = ObservableField(R.drawable.ic_init_fit)
    val rightIcon = ObservableField(R.drawable.ic_init_fit)
    /**
     * This is the latest result, and it is null while a round is running. The timer fails a round
     * only while it is still null.
     */
    val fitResult = MutableLiveData<DeviceFit?>()
    val leftStateIcon = ObservableField(R.drawable.ic_os_fit_init_state)
    val rightStateIcon = ObservableField(R.drawable.ic_os_fit_init_state)
    val title = ObservableField(getStringRes(this, R.string.ear_tip_fit_testing_tips))
    /**
     * This is true while waiting for a result. It is cleared by a result, a disconnect or the
     * timeout, and set again by resetFit.
     */
    val loading = ObservableField(true)

    override fun onConnected() {
    }

    override fun onStateChanged(state: Int) {
    }

    override fun onDisconnected() {
        // A disconnect ends the round like the timeout does: it posts the same fixed result and
        // marks both sides failed.
        fitResult.postValue(DeviceFit(byteArrayOf(1, 1)))
        leftIcon.set(R.drawable.ic_ear_fit_test_fail)
        rightIcon.set(R.drawable.ic_ear_fit_test_fail)
        leftStateIcon.set(R.drawable.ic_os_fit_fail_state)
        rightStateIcon.set(R.drawable.ic_os_fit_fail_state)
        loading.set(false)
    }

    val leftImage = ObservableField(R.drawable.ear_two_left)
    val rightImage = ObservableField(R.drawable.ear_two_right)

    /**
     * Kept so that resetFit and onCleared can cancel the pending timeout.
     */
    var fitTimerJob: Job? = null

    // Maps both earbuds' results to one outcome code for the fit test screens.
    fun evaluateFit(fit: DeviceFit): Int = when {
        // Order matters here: 4 beats 2, which beats 3. For example, left 4 and right 2 gives 4,
        // and left 3 and right 2 gives 5.
        fit.leftFitResult == 4 || fit.rightFitResult == 4 -> 4
        fit.leftFitResult == 2 || fit.rightFitResult == 2 -> 5
        fit.leftFitResult == 3 || fit.rightFitResult == 3 -> 3
        // Reached only when neither side is 2, 3 or 4. For example, right 0 and left 1 gives 1,
        // and left 0 and right 1 gives 2.
        fit.rightFitResult == 0 || fit.leftFitResult == 0 -> {
            when {
                fit.rightFitResult == 0 && fit.leftFitResult == 0 -> 0
                fit.rightFitResult == 0 && fit.leftFitResult != 0 -> 1
                fit.rightFitResult != 0 && fit.leftFitResult == 0 -> 2
                else -> -1
            }
        }

        else -> -1
    }

    /**
     * Both the listener and the timer start when the view model is created, so the first timeout
     * counts from construction.
     */
    init {
        DeviceFirmwareHelper.getTwsDevice()?.addListener(this)
        startFitTimer()
    }


    fun startFitTimer() {
        fitTimerJob = viewModelScope.launch(Dispatchers.IO) {
            // 100 * 1000 ms is 100 seconds.
            delay(100 * 1000)
            withContext(Dispatchers.Main) {
                // No result before the timeout counts as a failed test
                if (fitResult.value == null) {
                    loading.set(false)
                    fitResult.postValue(
                        DeviceFit(
                            byteArrayOf(
                                1,
                                1
                            )
                        )
                    )
                    leftIcon.set(R.drawable.ic_ear_fit_test_fail)
                    rightIcon.set(R.drawable.ic_ear_fit_test_fail)
                    leftStateIcon.set(R.drawable.ic_os_fit_fail_state)
                    rightStateIcon.set(R.drawable.ic_os_fit_fail_state)

                }
            }
        }
    }

    override fun onDataReceived(code: Int, data: Message) {
        when (code) {
            // Only message code 57357 is handled; every other code is ignored.
            57357 -> {
                // payloadAs may yield null. Null is still posted, and each side's icons then fall
                // back to the initial drawables.
                val deviceFit = data.payloadAs(DeviceFit::class.java)
                loading.set(false)
                fitResult.postValue(deviceFit)
                // Only 0 and 1 get success or fail icons. Any other value, including 2, 3, 4 or a
                // null payload, shows the initial icons.
                val (leftIconRes, leftStateRes) =
                    when (deviceFit?.leftFitResult) {
                        0 -> R.drawable.ic_ear_fit_test_success to R.drawable.ic_os_fit_success_state
                        1 -> R.drawable.ic_ear_fit_test_fail to R.drawable.ic_os_fit_fail_state
                        else -> R.drawable.ic_init_fit to R.drawable.ic_os_fit_init_state
                    }
                val (rightIconRes, rightStateRes) =
                    when (deviceFit?.rightFitResult) {
                        0 -> R.drawable.ic_ear_fit_test_success to R.drawable.ic_os_fit_success_state
                        1 -> R.drawable.ic_ear_fit_test_fail to R.drawable.ic_os_fit_fail_state
                        else -> R.drawable.ic_init_fit to R.drawable.ic_os_fit_init_state
                    }

                leftIcon.set(leftIconRes)
                rightIcon.set(rightIconRes)

                leftStateIcon.set(leftStateRes)
                rightStateIcon.set(rightStateRes)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Sends the same command number that resetFit sends with 1, here with 0, and then cancels
        // the timer.
        DeviceFirmwareHelper.getTwsDevice()?.sendCommand(61460, byteArrayOf(0))
        fitTimerJob?.cancel()
    }

    fun loadFitImages() {
        val deviceCode = AppPreferences.currentModel
        // If no device matches the current model, the default earbud images stay in place.
        val deviceInfo = DeviceCache.findDeviceByModelId(deviceCode)

        deviceInfo?.let {
            leftImage.set(it.leftImage)
            rightImage.set(it.rightImage)
        }

    }

    fun resetFit() {
        // The old timer is cancelled before restarting, so only one timeout runs. The result is
        // then cleared so the timer's null check applies to the new round.
        fitTimerJob?.cancel()
        startFitTimer()
        fitResult.postValue(null)
        leftIcon.set(R.drawable.ic_init_fit)
        rightIcon.set(R.drawable.ic_init_fit)
        leftStateIcon.set(R.drawable.ic_os_fit_init_state)
        rightStateIcon.set(R.drawable.ic_os_fit_init_state)
        loading.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            // The request runs on IO. A missing reply skips the block, and a null Int payload
            // counts as -1.
            DeviceFirmwareHelper.getTwsDevice()?.request(
                61460,
                byteArrayOf(1)
            )?.let {
                val code = it.payloadAs(Int::class.java) ?: -1
                withContext(Dispatchers.Main) {
                    // Only reply code 1 posts a fixed result. Loading stays true, and the state
                    // icons keep their initial drawables.
                    if (code == 1) {
                        fitResult.postValue(
                            DeviceFit(byteArrayOf(4, 4))
                        )
                        leftIcon.set(R.drawable.ic_init_fit)
                        rightIcon.set(R.drawable.ic_init_fit)
                    }

                }


            }
        }
    }
}
