/*
 * Runs the resend countdown on the verification-code screen. startCountDown cancels any running
 * timer and starts a 60-second one that ticks every second. Each tick blocks resending and
 * publishes "(Ns)" to both an observable field and LiveData, and the finish clears that text and
 * allows resending again. onCleared cancels the timer so it cannot tick after the view model is
 * gone.
 */
package com.taltato.user.signup

import android.app.Application
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.base.repo.ApiResult
import com.taltato.user.core.base.BaseUserCenterViewMode

class VerifyCodeViewMode(application: Application) : BaseUserCenterViewMode(application) {
    var countDownTimer: CountDownTimer? = null
    val countDownText: ObservableField<String> = ObservableField("")
    var canResend: ObservableBoolean = ObservableBoolean()
    var isCounting: MutableLiveData<Boolean> = MutableLiveData(false)
    var verifyCode: ObservableField<String?> = ObservableField()
    val uiEvents: MutableLiveData<ApiResult<*>> = MutableLiveData()
    val countDownTextLive: MutableLiveData<String> = MutableLiveData("")

    init {
        canResend.set(true)
    }

    public override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownText.set("")
        countDownTextLive.setValue("")
    }

    fun startCountDown() {
        // postValue is delivered later on the main thread, so isCounting may change after the
        // first tick.
        isCounting.postValue(true)
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                canResend.set(false)
                // Integer division truncates: 59,999 ms left shows "(59s)". setValue must run on
                // the main thread, so startCountDown must be called from a thread that has the
                // main Looper.
                val text = "(" + (millisUntilFinished / 1000) + "s)"
                countDownText.set(text)
                countDownTextLive.setValue(text)
            }

            override fun onFinish() {
                countDownText.set("")
                countDownTextLive.setValue("")
                canResend.set(true)
                isCounting.postValue(false)
            }
        }.apply {
            start()
        }
    }
}
