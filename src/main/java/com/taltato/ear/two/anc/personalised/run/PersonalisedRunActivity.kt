/*
 * Runs the personalised test screen. configureContent creates the PersonaliseRunViewModel and
 * binds it and the activity into the layout. observeViewModel then hands stage, calibration and
 * resultCode to handler objects built around this activity. configureContent must run first,
 * because the lateinit viewModel is only assigned there.
 */
package com.taltato.ear.two.anc.personalised.run

import android.util.Log
import app.anc.run.CalibrationResultHandler
import app.anc.run.PersonaliseRunViewModel
import app.anc.run.TestErrorHandler
import app.anc.run.TestStateHandler
import app.anc.run.remakeTest
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.AbstractPersonalisedRunBinding
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.text.DisplayUtils
import kotlinx.coroutines.launch
import ui.binding2.PanelBinding
import kotlinx.coroutines.Dispatchers
import app.util.LogHelper
import androidx.lifecycle.viewModelScope

class PersonalisedRunActivity : BaseActivity<AbstractPersonalisedRunBinding>() {
    /**
     * Starts at 0, so the first retake tap always passes the time check.
     */
    var lastClickMillis: Long = 0L
    lateinit var viewModel: PersonaliseRunViewModel

    fun setStatusText(text: String) {
        mBinding.subtitleText.setText(text)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.anc_test_running)
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[PersonaliseRunViewModel::class.java]
        config.layoutRes = R.layout.ear_two_personalised_run_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun observeViewModel(binding: AbstractPersonalisedRunBinding) {
        viewModel.stage.observe(this, Observer(TestStateHandler(this)))
        viewModel.calibration.observe(this, Observer(CalibrationResultHandler(this)))
        viewModel.resultCode.observe(this, Observer(TestErrorHandler(this)))
    }

    fun onRetakeClicked() {
        // Ignores repeated taps within 700 ms
        if (lastClickMillis <= System.currentTimeMillis() - 700) {
            // With lastClickMillis at 10,000, a tap at 10,500 is dropped (10,000 <= 9,800 is
            // false), and a tap at 10,700 passes (10,000 <= 10,000).
            lastClickMillis = System.currentTimeMillis()
            LogHelper.log(Log.ERROR, "remake retakeTest")
            val model = viewModel
            // The coroutine belongs to the view model's scope, so it survives activity recreation
            // and is cancelled only when the view model is cleared.
            model.viewModelScope.launch(Dispatchers.IO) { remakeTest(model) }
        }
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // Content starts below the status bar by padding it down by the bar's height.
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}
