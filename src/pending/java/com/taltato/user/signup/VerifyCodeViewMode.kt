package com.taltato.user.signup

import android.app.Application
import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.c0_2
import app.base.repo.ApiResult
import com.taltato.user.core.base.BaseUserCenterViewMode

class VerifyCodeViewMode(application: Application) : BaseUserCenterViewMode(application) {
    var countDownTimer: CountDownTimer? = null
    val countDownText: ObservableField<String> = ObservableField("")
    var canResend: ObservableBoolean = ObservableBoolean()
    var isCounting: c0_2<Boolean> = c0_2(false)
    var verifyCode: ObservableField<String?> = ObservableField()
    val uiEvents: c0_2<ApiResult<*>> = c0_2()
    val countDownTextLive: c0_2<String> = c0_2("")

    init {
        canResend.set(true)
    }

    /**
     * Cancelling the timer stops later ticks from writing to a cleared model.
     */
    public override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownText.set("")
        countDownTextLive.k("")
    }

    fun startCountDown() {
        isCounting.l(true)
        // The old timer is cancelled first so a second call restarts the 60 s window instead of
        // running two timers that both write the text.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                canResend.set(false)
                // Whole seconds rounded down. For example, 59400 ms left shows "(59s)".
                val text = "(" + (millisUntilFinished / 1000) + "s)"
                countDownText.set(text)
                countDownTextLive.k(text)
            }

            override fun onFinish() {
                countDownText.set("")
                countDownTextLive.k("")
                canResend.set(true)
            }
        }.apply {
            start()
        }
    }
}
