/*
 * Shows the ambient noise check that comes before the personalised ANC run. onInitData reads the
 * measured level from the intent, fills the view model's observable fields and marks a pass when
 * the level reaches 50 dB. Observers on noiseStatus and finishedSignal pass updates to handlers
 * that receive this activity. A retry measures again on the IO dispatcher and returns to the main
 * thread for handleTestResult. That method cancels the view model's noise job, then either moves
 * on to the run screen or shows the shared failure dialog.
 */
package com.taltato.ear.two.anc.personalised.level

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.binding.NoiseLevelBaseBinding
import app.text.ActivityNavigator
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.util.getString
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import com.taltato.ear.two.anc.personalised.run.PersonalisedRunActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.ConfirmDialogParams
import noise.NoiseLevelColorHandler
import noise.NoiseLevelValueHandler
import noise.NoiseLevelViewModel

class NoiseLevelActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Set in configureContent. handleTestResult reads it through the activity argument to cancel
     * the noise job.
     */
    lateinit var viewModel: NoiseLevelViewModel
    private lateinit var failureDialog: ConfirmMsgDialog
    private val dialogText = ConfirmDialogParams()

    override fun configureActionBar(config: TitleBarConfig) {
        config.title = getString(R.string.anc_test_check_noise)
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(NoiseLevelViewModel::class.java)
        config.apply {
            layoutRes = R.layout.ear_two_noise_level_activity
            // The view model is bound under variable id 7 and the activity under id 4, so the
            // layout can read the observable fields set in onInitData.
            addBinding(7, viewModel)
            addBinding(4, this@NoiseLevelActivity)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        var noise = 0
        intent?.extras?.let {
            // If the extras or the key are missing, noise stays 0, which takes the failing branch
            // below.
            noise = it.getInt("CURRENT_NOISE",0)
        }
        viewModel.also { model->
            model.noiseDbText.set("${noise}dB")
            model.noiseDbTextLower.set("${noise}db")
            model.levelMinus50.set(noise-50)
            model.noiseLevel.set(noise)

            // The threshold is inclusive, so exactly 50 passes. postValue delivers each value to
            // observers later on the main thread. On failure, only finishedSignal is posted.
            if (noise >= 50) {
                model.resultText.set(model.getString(R.string.anc_test_noise_ok))
                model.resultOk.set(true)
                model.passedSignal.postValue(true)
                model.passedDone.postValue(true)
                model.finishedSignal.postValue(true)
            } else {
                model.finishedSignal.postValue(false)
            }
        }

        failureDialog = ConfirmMsgDialog()
        dialogText.apply {
            positiveText.set(getString(R.string.anc_retake_test))
            cancelText.set(getString(R.string.cancel))
            title.set(getString(R.string.anc_test_failed))
        }
    }

    override fun bindViewModel(binding: ViewDataBinding) {
        val mBinding = binding as NoiseLevelBaseBinding
        viewModel.noiseStatus.observe(this@NoiseLevelActivity, NoiseLevelValueHandler(this))
        viewModel.finishedSignal.observe(this@NoiseLevelActivity, NoiseLevelColorHandler(this))
    }

    @Suppress("UNUSED")
    fun retryTest(){
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.fetchCurrentNoise()
            // A null message ends the coroutine with no feedback. A payload that cannot be read as
            // Int is skipped the same way.
            val message = viewModel.queryNoiseMessage() ?: return@launch
            message.payloadAs(Int::class.java)?.let{
                withContext(Dispatchers.Main){
                    // The activity may have closed while the noise was being measured. This check
                    // stops dialogs or navigation from running on a finishing or destroyed
                    // activity.
                    if (!isFinishing && !isDestroyed) {
                        handleTestResult(this@NoiseLevelActivity, it)
                    }
                }
            }
        }
    }

    fun showFailureDialog(message: String) {
        dialogText.message.set(message)
        // The arguments are positional. The first lambda runs on confirm and retries the
        // measurement; the second runs on cancel. Both close the dialog.
        failureDialog.show(this, dialogText, {
            retryTest()
            failureDialog.tearDown()
        }, {
            failureDialog.tearDown()
        })
    }

    companion object {
        fun handleTestResult(activity: NoiseLevelActivity, errorCode: Int) {
            // The noise job is cancelled for every code, including unrecognised ones that
            // otherwise do nothing.
            activity.viewModel.noiseJob?.cancel()
            when (errorCode) {
                0 -> {
                    // Code 0 counts as a pass here. The run screen opens with no extras, and this
                    // activity finishes so that Back does not return to it.
                    ActivityNavigator.start(activity,PersonalisedRunActivity::class.java,null)
                    activity.finish()
                }
                1 -> {
                    activity.showFailureDialog(activity.getString(R.string.anc_test_failed))
                }
                2 -> {
                    activity.showFailureDialog(activity.getString(R.string.anc_test_failed_earbuds))
                }
                3 -> {
                    activity.showFailureDialog(activity.getString(R.string.anc_test_failed_call))
                }
                4 -> {
                    activity.showFailureDialog(activity.getString(R.string.anc_test_failed_move))
                }
            }
        }
    }
}
