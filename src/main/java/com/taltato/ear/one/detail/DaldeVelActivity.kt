/*
 * Shows the settings screen for a connected earbud, backed by DaldeVelViewModel. viewModel is
 * lateinit and is set only in configureContent, so onCreate, onBindingReady and onResume depend on
 * configureContent having run first. onCreate asks the repository to enable notifications and to
 * request a fresh report. Every onResume refreshes the firmware version and launches requestHttp.
 * LiveData from the view model drives the update dialog and the debug icon.
 */
package com.taltato.ear.one.detail

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import app.ear.detail2.DaldeVelViewModel
import app.ear.detail2.RefreshDebugIconAction
import app.ear.detail2.requestHttp
import app.ear.detail2.ShowUpdateDialogAction
import app.router3.RouterHub
import app.text.DisplayUtils
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import command.needReportCommand
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import app.dialog.ConfirmDialogParams
import telrolio.detail.LoadingDialog
import kotlinx.coroutines.launch
import ui.binding2.PanelBinding

class DaldeVelActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Lazy, so the loading dialog is only built when it is first read.
     */
    val lazyDelegate = lazy { LoadingDialog() }

    lateinit var viewModel: DaldeVelViewModel
    lateinit var confirmDialog: ConfirmDialog

    /**
     * Texts for the forget confirmation dialog, filled in by onInitData.
     */
    val dialogTexts = ConfirmDialogParams()

    override fun applyStatusBarPadding(content: PanelBinding) {
        content.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun configureContent(actionBar: ViewConfig) {
        // Both objects are created here, before they are handed to the layout as binding
        // variables.
        confirmDialog = ConfirmDialog()
        viewModel = ViewModelProvider(this).get(DaldeVelViewModel::class.java)
        actionBar.apply {
            layoutRes = R.layout.ear_one_ear_detail_activity
            // data binding variable ids
            addBinding(7, viewModel)
            addBinding(4, this@DaldeVelActivity)
        }
    }

    override fun configureActionBar(config: TitleBarConfig) {
        val subTitle = getString(R.string.device_settings)
        config.subtitle = subTitle

        // 只有开启开关时显示ToolsIcon
        if (RouterHub.testToolsRouter.showDebugIcon()) {
            config.rightIcon = R.drawable.debug_icon
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        dialogTexts.message.set(getString(R.string.forget_dialog_msg))
        dialogTexts.positiveText.set(getString(R.string.forget))
        dialogTexts.negativeText.set(getString(R.string.cancel))
    }

    // 如果关闭开关，不显示入口，则不打开p testToolsActivity
    override fun onReady() {
        if (actionBarBinding.actionView.isRightIconVisible()) {
            RouterHub.testToolsRouter.startDebugToolActivity(this)
        }
    }

    override fun onBindingReady(viewBinding: ViewDataBinding) {
        // Observing with this activity as lifecycle owner delivers updates only while it is active
        // and removes the observers when it is destroyed.
        viewModel.flagLiveData.observe(this, Observer(ShowUpdateDialogAction(this)))

        viewModel.connectedStateLiveData.observe(this, Observer(RefreshDebugIconAction(this)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These requests run on every onCreate, including when the activity is recreated after a
        // configuration change.
        viewModel.repository.sendNotifyEnabledIndexed()
        // The page shows in-ear detection and low latency as the earbuds report them now.
        viewModel.repository.getConnectedDevice()?.needReportCommand()?.execute(false, null)
        viewModel.repository.sendNotifyEnabled()
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateFirmwareVersion()
        // viewModelScope is cancelled when the view model is cleared, so the request survives a
        // rotation but not the screen closing.
        val scope = viewModel.viewModelScope
        // A new request starts on each resume, for example each time the user returns from another
        // screen.
        scope.launch { requestHttp(viewModel) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
