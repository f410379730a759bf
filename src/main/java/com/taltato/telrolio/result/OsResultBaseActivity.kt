/*
 * Shows a result screen. configureContent copies the SUCCESS and STATE_CODE intent extras into the
 * status view model's loading and progress fields, then binds the view model and this activity to
 * os_result_base_activity. onResultShown and onResultClosed are empty hooks that subclasses can
 * override.
 */
package com.taltato.telrolio.result

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import app.databinding.ResultBaseBinding
import status.StatusViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

open class OsResultBaseActivity : BaseActivity<ResultBaseBinding>() {

    lateinit var viewModel: StatusViewModel

    override fun isMelvoVanScreen(): Boolean = true

    override fun configureContent(viewConfig: ViewConfig) {

        viewModel = ViewModelProvider(this).get(StatusViewModel::class.java)
        // Missing extras default to false and 0.
        val success = intent.getBooleanExtra("SUCCESS", false)
        val state = intent.getIntExtra("STATE_CODE", 0)
        viewModel.loading.set(success)
        viewModel.progress.set(state)
        viewConfig.layoutRes = R.layout.os_result_base_activity
        // Data-binding variable ids: 7 holds the view model, 4 this activity
        viewConfig.addBinding(7, viewModel)
        viewConfig.addBinding(4, this)
    }

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.layoutRes = 0
    }

    open fun onResultShown() {
    }

    open fun onResultClosed() {

    }
}
