/*
 * Runs the start screen of the personalised noise test, binding the layout to this activity and
 * sending the results and errors from PersonalisedTestViewModel to CalibrationResultHandler and
 * TestFailureHandler. onInitData picks the status label from the HAS_PERSONALISED intent extra.
 * onExit sends command 49184 to any connected device before closing the screen.
 */
package com.taltato.ear.two.anc.personalised.os

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import anc.personalised.os.CalibrationResultHandler
import anc.personalised.os.TestFailureHandler
import anctest.PersonalisedTestViewModel
import app.binding.PersonalisedOsTestBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R

class PersonalisedOsTestActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: PersonalisedTestViewModel

    override fun configureContent(config: ViewConfig) {
        // Unlike the level and run screens, the view model is not handed to the layout; only the
        // activity is bound below.
        viewModel = ViewModelProvider(this)[PersonalisedTestViewModel::class.java]
        config.layoutRes = R.layout.ear_two_os_personalised_test_activity
        // data binding variable id
        config.addBinding(4, this)
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.anc_test_title)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        val activityBinding = binding as PersonalisedOsTestBinding
        viewModel.resultData.observe(
            this,
            Observer(CalibrationResultHandler(this))
        )
        viewModel.errorData.observe(
            this,
            Observer(TestFailureHandler(this))
        )
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // A missing extras bundle and a missing key both give false, so the start text shows
        // unless the caller passes true.
        val hasPersonalised = intent.extras?.getBoolean("HAS_PERSONALISED", false) ?: false
        (binding as PersonalisedOsTestBinding).apply {
            statusText.text =
                if (hasPersonalised) getString(R.string.anc_retake_test) else getString(R.string.personalised_sound_start)
        }
    }

    override fun onExit() {
        viewModel.controller.getConnectedDevice()?.sendCommand(49184)
        finish()
    }

    override fun isAppSettingsScreen(): Boolean = true
    override fun isMelvoVanScreen(): Boolean = true

    @JvmField
    var startedAt: Long = 0L
}
