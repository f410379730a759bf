/*
 * Runs the noise-level step of the personalised noise test, binding its layout to both
 * NoiseLevelViewModel and this activity and restyling the screen's button through
 * PersonalisedLevelButtonStyler whenever passedDone changes. configureContent creates the view
 * model, so it must run before onBindingReady and onExit read the lateinit field. Leaving the
 * screen sends command 49184 to the connected device, if there is one, and then closes it.
 */
package com.taltato.ear.two.anc.personalised.os

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import anc.personalised.os.PersonalisedLevelButtonStyler
import app.binding.PersonalisedOsBaseBinding
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import noise.NoiseLevelViewModel

class PersonalisedOsLevelActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: NoiseLevelViewModel

    override fun configureContent(config: ViewConfig) {
        // ViewModelProvider keys the instance to this activity, so the same view model comes back
        // after a configuration change instead of a new one.
        viewModel = ViewModelProvider(this)[NoiseLevelViewModel::class.java]
        config.layoutRes = R.layout.ear_two_os_personalised_level_activity
        // data binding variable ids
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as PersonalisedOsBaseBinding
        // The activity is the lifecycle owner, so the styler gets passedDone values only while the
        // screen is active and stops getting them once it is destroyed.
        viewModel.passedDone.observe(
            this,
            Observer(PersonalisedLevelButtonStyler(this))
        )
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.anc_test_check_noise)
    }

    override fun onExit() {
        // With no connected device the ?. call sends nothing, but finish still runs.
        viewModel.controller.getConnectedDevice()?.sendCommand(49184)
        finish()
    }

    override fun isAppSettingsScreen(): Boolean = true
    override fun isMelvoVanScreen(): Boolean = true

    @JvmField
    var startedAt: Long = 0L
}
