/*
 * Shows upload progress for log data handled by BigDataUploader. onInitData binds the log service
 * with this activity as the callback, and onResult and onMessage write into ProgressViewModel
 * fields that the layout reads through data binding. onDestroy unbinds the service before the base
 * class tears down.
 */
package com.taltato.event.log.fetch

import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.taltato.base.view.BaseActivity
import com.taltato.firebase.R

import app.control.binding.EarLayoutBinding
import app.device.MessageCallback
import app.device.ResultCallback
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.bigdata.BigDataUploader
import ota.progress.ProgressViewModel

class FeedBackBuriedLogActivity : BaseActivity<EarLayoutBinding>(),
    ResultCallback, MessageCallback {
    lateinit var viewModel: ProgressViewModel
    override fun configureActionBar(config: TitleBarConfig) {
        config.title = getString(R.string.big_data_title)
    }

    override fun configureContent(config: ViewConfig) {
        // Created here so the bindings below and any later callback find it set; reading the
        // lateinit field earlier throws.
        viewModel = ViewModelProvider(this)[ProgressViewModel::class.java]
        config.layoutRes = R.layout.feedback_buried_activity
        // Data-binding variable ids for the view model and the callback
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onResult(progress: Int, percentText: String?) {
        viewModel.percentText.set(percentText)
        viewModel.progress.set(progress)
    }

    override fun onMessage(result: String?) {
        viewModel.message.set(result)
        viewModel.errorVisibility.set(View.GONE)
        // A message hides the error view and shows the loading view.
        viewModel.loadingVisibility.set(View.VISIBLE)
    }

    override fun onDestroy() {
        BigDataUploader.unbindLogService(this)
        super.onDestroy()
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        // Keeps the display on while this window is visible, so the progress stays on screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        BigDataUploader.bindLogService(this, this)
    }

    override fun onPreCreate() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
}
