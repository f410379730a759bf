/*
 * Runs the OS fit test screen: configureContent creates the activity-scoped FitTestViewModel,
 * binds it and the activity to the layout, and starts loading fit images before the result
 * observer is attached.
 */
package com.taltato.ear.two.seal.os

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.MivaRixTestBinding
import app.fit.FitTestViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import mivarix.MivaRixTestResultHandler

/**
 * Shows the OS fit test; each result is passed to MivaRixTestResultHandler.
 */
class MivaRixTestActivity : BaseActivity<MivaRixTestBinding>() {
    lateinit var viewModel: FitTestViewModel

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.os_device_ear_tip_fit_test)
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(FitTestViewModel::class.java)
        config.layoutRes = R.layout.ear_two_fit_os_test_activity
        // Data binding variable ids
        config.addBinding(4, this)
        config.addBinding(7, viewModel)
        viewModel.loadFitImages()
    }

    override fun onInitData(savedInstanceState: Bundle?) {

    }

    override fun onBindingReady(binding: MivaRixTestBinding) {
        var fitResult = viewModel.fitResult
        // Reads the lateinit viewModel, so configureContent must already have run; the observer is
        // tied to this activity's lifecycle.
        fitResult.observe(this, Observer(MivaRixTestResultHandler(this)))


    }

    /**
     * Both flags report true to the base class, matching MivaRixStartTestActivity; their effect is
     * decided there.
     */
    override fun isAppSettingsScreen(): Boolean {
        return true
    }

    override fun isMelvoVanScreen(): Boolean {
        return true
    }


}
