/*
 * Shows the outcome of a personalised noise test, where the result code in viewModel.progress
 * picks the button labels, the failure text and what each button does. onInitData fills the labels
 * from that code. onResultShown and onResultClosed then either start calibrationCoroutine on
 * resultViewModel, apply the result and close, or exit. resultViewModel must be assigned in
 * onInitData before onBindingReady attaches the calibration and fail-code observers. Exiting sends
 * command 49184 to any connected device and finishes every activity held by ActivityStack.
 */
package com.taltato.ear.two.anc.personalised.os

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import anc.personalised.os.PersonalisedResultCalibrationHandler
import anc.personalised.os.PersonalisedResultFailCodeHandler
import anc.personalised.os.PersonalisedResultViewModel
import anc.personalised.os.applyResultCoroutine
import anc.personalised.os.calibrationCoroutine
import app.databinding.ResultBaseBinding
import app.device4.ActivityStack
import com.taltato.ear.two.R
import com.taltato.telrolio.result.OsResultBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalisedOsResultActivity : OsResultBaseActivity() {
    override fun onInitData(savedInstanceState: Bundle?) {
        resultViewModel =
            ViewModelProvider(this)[PersonalisedResultViewModel::class.java]
        // Runs for every code. Code 0 falls into the else branch, so the failure text (hint) is set
        // even on success.
        showFailureMessage()
        // progress holds STATE_CODE; title and subtitle label the left and right buttons, message
        // is the success text.
        // result code 0 means the test succeeded
        if (viewModel.progress.get() == 0) {
            viewModel.title.set(getString(R.string.anc_retake_test))
            viewModel.subtitle.set(getString(R.string.eq_apply))
            viewModel.message.set(getString(R.string.anc_test_success))
        } else {
            viewModel.title.set(getString(R.string.cancel))
            viewModel.subtitle.set(getString(R.string.anc_retake_test))
        }
    }

    /**
     * The branches match the title labels set in onInitData: on code 0 that label reads retake
     * test and calibration starts again, and on any other code it reads cancel and the app exits.
     */
    override fun onResultShown() {
        if (viewModel.progress.get() == 0) {
            launchResultTask()
        } else {
            onExit()
        }
    }

    /**
     * The branches match the subtitle labels: on code 0 apply runs the apply step and then closes
     * this screen, and on a failure code retake test starts calibration.
     */
    override fun onResultClosed() {
        if (viewModel.progress.get() == 0) {
            // finish() follows applyResultCoroutine in the same coroutine, so the screen closes only
            // after it returns.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                applyResultCoroutine()
                finish()
            }
        } else {
            launchResultTask()
        }
    }

    override fun onBindingReady(binding: ResultBaseBinding) {
        binding as ResultBaseBinding
        resultViewModel.calibrationLiveData.observe(
            this,
            Observer(PersonalisedResultCalibrationHandler(this))
        )
        resultViewModel.failCodeLiveData.observe(
            this,
            Observer(PersonalisedResultFailCodeHandler(this))
        )
    }

    override fun onExit() {
        // finishAll closes every activity that ActivityStack tracks, not only this one, so
        // cancelling leaves the whole test flow.
        resultViewModel.controller.getConnectedDevice()?.sendCommand(49184)
        ActivityStack.finishAll()
    }

    override fun isAppSettingsScreen(): Boolean = true

    fun showFailureMessage() {
        // Only codes 2, 3 and 5 get their own message. Every other value, for example 1 or 4, gets
        // the else text.
        val msg: String = when (viewModel.progress.get()) {
            2 -> {
                getString(R.string.anc_test_failed_earbuds)
            }

            3 -> {
                getString(R.string.anc_test_failed_call)
            }

            5 -> {
                getString(R.string.anc_test_failed_move)
            }

            else -> {
                "other phone testing"
            }
        }
        viewModel.hint.set(msg)
    }

    fun launchResultTask() {
        // The coroutine runs in the view model's viewModelScope, so it is cancelled when that view
        // model is cleared rather than following the activity's own lifecycle.
        val model = resultViewModel
        model.viewModelScope.launch(Dispatchers.Main) {
            model.calibrationCoroutine()
        }
    }

    /**
     * Set at the start of onInitData. Any member that reads it before then throws because the
     * lateinit property is not yet initialized.
     */
    lateinit var resultViewModel: PersonalisedResultViewModel
}
