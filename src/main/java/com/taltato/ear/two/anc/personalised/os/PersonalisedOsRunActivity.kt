/*
 * Runs the measuring step of the personalised noise test, binding the layout to
 * PersonaliseRunViewModel and passing its stage and resultCode updates to RunResultHandler and
 * RunFailureHandler. configureContent creates the view model, so it must run before onBindingReady
 * and onExit read the lateinit field.
 */
package com.taltato.ear.two.anc.personalised.os

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import anc.personalised.os.RunFailureHandler
import anc.personalised.os.RunResultHandler
import app.anc.run.PersonaliseRunViewModel
import app.binding.EarTwoOsPersonalisedRunActivityBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R

class PersonalisedOsRunActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: PersonaliseRunViewModel

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[PersonaliseRunViewModel::class.java]
        config.layoutRes = R.layout.ear_two_os_personalised_run_activity
        // data binding variable id
        config.addBinding(7, viewModel)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as EarTwoOsPersonalisedRunActivityBinding
        // Two separate observers tied to this activity's lifecycle: stage changes go to the result
        // handler and resultCode changes go to the failure handler.
        viewModel.stage.observe(
            this,
            Observer(RunResultHandler(this))
        )
        viewModel.resultCode.observe(
            this,
            Observer(RunFailureHandler(this))
        )
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.anc_test_running)
    }

    override fun onExit() {
        // With no connected device no command is sent, but the screen still closes.
        viewModel.controller.getConnectedDevice()?.sendCommand(49184)
        finish()
    }

    override fun isAppSettingsScreen(): Boolean = true
    override fun isMelvoVanScreen(): Boolean = true
}
