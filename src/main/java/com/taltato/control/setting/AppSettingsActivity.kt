/*
 * A settings screen that takes AboutViewModel from ViewModelProvider, binds it and the activity
 * into the layout, and attaches a SettingCheckListener to the second switch.
 */
package com.taltato.control.setting

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import com.taltato.control.R
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.about.AboutViewModel
import w4.SettingCheckListener
import app.control.binding.AbstractAppSettingsBinding

class AppSettingsActivity : BaseActivity<AbstractAppSettingsBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var viewModel: AboutViewModel

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getString(R.string.app_settings)
    }

    override fun configureContent(config: ViewConfig) {
        // The view model must exist before addBinding below receives it. Because it comes from
        // ViewModelProvider scoped to this activity, it is retained across configuration changes.
        viewModel = ViewModelProvider(this)[AboutViewModel::class.java]

        config.layoutRes = R.layout.app_settings_activity
        // Binding variable ids for the view model and the event handler
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // The listener gets this activity and the constant 1 as its arguments.
        binding.secondSwitch.setOnCheckedChangeListener(SettingCheckListener(this, 1))
    }

}
