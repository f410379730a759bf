/*
 * Runs a device-settings screen whose layout is bound to both DaldeVelViewModel and this activity.
 * configureContent creates the view model and the forget dialog, onInitData fills the dialog
 * texts, and onBindingReady hands the view model's isBusy and actionEnabled updates to action
 * observers. After super.onCreate the view model's device manager is notified, and every onResume
 * refreshes the firmware version and then launches RequestFirmwareCoroutine in the view model's
 * scope.
 */
package com.taltato.ear.stick.detail

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.ConfirmDialogParams
import androidx.lifecycle.viewModelScope
import app.daldevel.DebugIconToggleAction
import app.daldevel.DaldeVelViewModel
import app.daldevel.RequestFirmwareCoroutine
import app.daldevel.ShowFirmwareDialogAction
import telrolio.detail.LoadingDialog
import app.router3.RouterHub
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.stick.R
import kotlinx.coroutines.launch
import ui.binding.DaldeVelBinding
import ui.binding2.PanelBinding

class DaldeVelActivity : BaseActivity<ViewDataBinding>() {

    lateinit var viewModel: DaldeVelViewModel
    lateinit var forgetDialog: ConfirmDialog
    /**
     * Message and button texts for the forget dialog; the fields stay unset until onInitData fills
     * them.
     */
    val labels = ConfirmDialogParams()

    private companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The LoadingDialog is built only on the first read of value, and that same instance is
     * returned afterwards.
     */
    val toolsRouter = lazy {
        LoadingDialog()
    }

    override fun configureActionBar(config: TitleBarConfig) {
        with(config) {
            subtitle = getString(R.string.device_settings)
            // The right icon is set only when the router says to show it; otherwise the config
            // keeps whatever icon it already had.
            if (RouterHub.testToolsRouter.showDebugIcon()) {
                rightIcon = R.drawable.debug_icon
            }
        }
    }

    override fun configureContent(config: ViewConfig) {
        // deviceManager.sendNotifyEnabledIndexed() in onCreate reads viewModel right after
        // super.onCreate, so this assignment must happen during super.onCreate or that lateinit
        // access throws.
        viewModel = ViewModelProvider(this).get(DaldeVelViewModel::class.java)
        forgetDialog = ConfirmDialog()
        with(config) {
            layoutRes = R.layout.ear_stick_ear_detail_activity
            // data-binding variable ids of the layout
            addBinding(7, viewModel)
            addBinding(4, this@DaldeVelActivity)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        with(labels) {
            message.set(getString(R.string.forget_dialog_msg))
            positiveText.set(getString(R.string.forget))
            negativeText.set(getString(R.string.cancel))
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        setupFirmwareActions(binding as DaldeVelBinding)
    }

    private fun setupFirmwareActions(binding: DaldeVelBinding) {
        with(viewModel) {
            // Each observer runs only while this activity is at least started, and it is removed
            // when the activity is destroyed.
            isBusy.observe(this@DaldeVelActivity, Observer(ShowFirmwareDialogAction(this@DaldeVelActivity)))
            actionEnabled.observe(this@DaldeVelActivity, Observer(DebugIconToggleAction(this@DaldeVelActivity)))
        }
    }

    override fun onReady() {
        // The debug tool screen opens only when the right icon is actually visible.
        if (actionBarBinding.actionView.isRightIconVisible()) {
            RouterHub.testToolsRouter.startDebugToolActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.deviceManager.sendNotifyEnabledIndexed()
    }

    override fun onResume() {
        super.onResume()
        // Because the coroutine runs in viewModelScope, leaving the screen does not cancel it, and
        // every resume starts another one.
        viewModel.updateFirmwareVersion()
        viewModel.viewModelScope.launch(
            block = RequestFirmwareCoroutine(viewModel)
        )
    }

    override fun applyStatusBarPadding(binding: PanelBinding) {
        // The top padding equals the status bar height, so content begins below the status bar.
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }



}
