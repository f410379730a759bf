/*
 * A view model for an earbud fit check. checkLeakStatus reads the earbud status on the IO
 * dispatcher. If an earbud is out of the ear or a call is active, it stops there with a fixed
 * code. Otherwise it sends the test request and publishes a DeviceFit whose two bytes carry the
 * same code. mapFitResult then folds the per-side codes into one value for display.
 */
package app.fit

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.util.getString
import com.taltato.base.protocol.entity.DeviceFit
import com.taltato.ear.two.R
import com.taltato.telrolio.ota.entity.EarphoneStatus
import device.firmware.DeviceFirmwareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartFitViewModel(application: Application) : HomeViewModel(application) {

    init {
        // Registers this view model as a listener on the current TWS device at construction; if no
        // device exists yet, no listener is added.
        DeviceFirmwareHelper.getTwsDevice()?.addListener(this)
    }

    /**
     * While true, checkLeakStatus returns at once; only that method sets it, and it never clears
     * it, so the caller must reset it to allow another check.
     */
    var checking = false
    /**
     * Null means no result yet: checkLeakStatus sets it to null synchronously before any result is
     * posted.
     */
    val fitResult = MutableLiveData<DeviceFit?>()
    val tipText: ObservableField<String> =
        ObservableField(getString(R.string.ear_tip_fit_testing_tips))
    val leftEarImage: ObservableField<Int> =
        ObservableField(R.drawable.ear_two_left)
    val rightEarImage: ObservableField<Int> =
        ObservableField(R.drawable.ear_two_right)
    fun checkLeakStatus() {
        if (checking) return
        checking = true
        fitResult.value = null
        viewModelScope.launch(Dispatchers.IO) {
            val earbuds = DeviceFirmwareHelper.getTwsDevice()?.request(49162)?.payloadAs(EarphoneStatus::class.java)
            // A missing status or side counts as in the ear and not calling, so a failed status
            // request falls through to the fit test.
            val leftOutEar = earbuds?.left?.inEar?.not() ?: false
            val rightOutEar = earbuds?.right?.inEar?.not() ?: false
            val rightCall = earbuds?.right?.isCalling ?: false
            val leftCall = earbuds?.left?.isCalling ?: false
            // 2: an earbud is not in the ear, 3: a call is active
            if (leftOutEar || rightOutEar || rightCall || leftCall) {
                // Out-of-ear wins over a call: with the left earbud out and the right one calling,
                // both bytes are 2.
                val wrong = if (leftOutEar || rightOutEar) 2.toByte() else 3.toByte()
                fitResult.postValue(DeviceFit(byteArrayOf(wrong, wrong)))
                return@launch
            }
            val message = DeviceFirmwareHelper.getTwsDevice()
                ?.request(61460, byteArrayOf(0x01))
            // When the test request returns nothing, both sides get code 1.
            if (message == null) {
                fitResult.postValue(DeviceFit(byteArrayOf(1, 1)))
                return@launch
            }
            val value = message.payloadAs(Int::class.java)
            withContext(Dispatchers.Main) {
                // Any payload other than the integer 1, including one that cannot be read as an
                // Int, reports 0 for both sides; exactly 1 reports 4.
                if (value == null || value != 1) {
                    fitResult.value = DeviceFit(byteArrayOf(0.toByte(), 0.toByte()))
                } else {
                    fitResult.value = DeviceFit(byteArrayOf(4.toByte(), 4.toByte()))
                }
            }
        }
    }

    /**
     * Checks run in the order 4, then 2 (returned as 5), then 3, then zeros; for example left 0
     * and right 1 returns 2, left 1 and right 0 returns 1.
     */
    fun mapFitResult(fit: DeviceFit): Int {
        if (fit.leftFitResult == 4 || fit.rightFitResult == 4) {
            return 4
        }
        if (fit.leftFitResult == 2 || fit.rightFitResult == 2) {
            return 5
        }
        if (fit.leftFitResult == 3 || fit.rightFitResult == 3) {
            return 3
        }
        if (fit.rightFitResult == 0 || fit.leftFitResult == 0) {
            if (fit.rightFitResult == 0 && fit.leftFitResult == 0) {
                return 0
            }
            if (fit.rightFitResult == 0 && fit.leftFitResult != 0) {
                return 1
            }
            if (fit.rightFitResult != 0 && fit.leftFitResult == 0) {
                return 2
            }
        }
        // Reached for any pair without 0, 2, 3 or 4, such as the (1, 1) produced when the test
        // request gets no reply.
        return -1
    }
}
