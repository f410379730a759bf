/*
 * Shows a device settings screen: the title bar gets a subtitle and, when the test-tools router
 * allows it, a debug icon, and the layout is bound to a DaldeVelViewModel and to this activity.
 * The view model comes from the activity's own store, while ActivityTrackerViewModel comes from
 * the application's store, so it is shared beyond this screen. Four LiveData streams each feed an
 * action object that receives this activity. Every resume reloads the firmware version, launches
 * an HTTP request coroutine and drops one tracker entry. configureContent must assign viewModel
 * before onCreate's post-super code or onBindingReady touch it, or the lateinit access throws.
 */
package com.taltato.ear.two.detail

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import app.binding.DaldeVelBinding
import app.dialog.ConfirmDialogParams
import app.text.DisplayUtils
import app.ear.detail.ConnectionFailureDialogAction
import app.ear.detail.DebugIconAction
import app.ear.detail.DaldeVelViewModel
import app.ear.detail.RebootDualConnectionAction
import app.ear.detail.RequestHttpCoroutine
import app.ear.detail.ShowDialogOnTrueAction
import kotlinx.coroutines.launch
import telrolio.detail.LoadingDialog
import ui.binding2.PanelBinding
import app.router3.RouterHub
import androidx.lifecycle.viewModelScope
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig

class DaldeVelActivity : BaseActivity<ViewDataBinding>() {
        lateinit var viewModel: DaldeVelViewModel // LateInit viewModel.
        var confirmMsgDialog2: ConfirmMsgDialog? = null
        var confirmDialog8: ConfirmDialog? = null
        var appCache: ActivityTrackerViewModel? = null

        val pendingTexts = ConfirmDialogParams()
        val forgetDialogTexts = ConfirmDialogParams()
        val lazyService by lazy { LoadingDialog() }

        override fun configureActionBar(config: TitleBarConfig) {
            config.subtitle = getString(R.string.device_settings)
            // The right icon is set only when this returns true, and onReady relies on that icon's
            // visibility.
            if (RouterHub.testToolsRouter.showDebugIcon()) {
                config.rightIcon = R.drawable.debug_icon
            }
        }

        override fun configureContent(config: ViewConfig) {
            viewModel = ViewModelProvider(this).get(DaldeVelViewModel::class.java)
            confirmDialog8 = ConfirmDialog()
            // If the application is not a ViewModelStoreOwner, appCache stays null and onResume
            // skips the tracker cleanup.
            appCache = (application as? ViewModelStoreOwner)?.let {
                ViewModelProvider(it).get(ActivityTrackerViewModel::class.java)
            }

            config.layoutRes = R.layout.ear_two_ear_detail_activity
            // The layout's variables are filled under these two binding ids, so they must match
            // the ids the layout declares.
            config.addBinding(7, viewModel)
            config.addBinding(4, this)
        }

        override fun onInitData(savedInstanceState: Bundle?) {
            forgetDialogTexts.message.set(getString(R.string.forget_dialog_msg))
            forgetDialogTexts.confirmText.set(getString(R.string.forget))
            forgetDialogTexts.cancelText.set(getString(R.string.cancel))
            confirmMsgDialog2 = ConfirmMsgDialog()
        }

        override fun onBindingReady(binding: ViewDataBinding) {
            val daldeVelBinding = binding as DaldeVelBinding
            // --- ViewModel Observations (LiveData) ---
            viewModel.isLoading.observe(this, Observer(ShowDialogOnTrueAction(this)))

            viewModel.timeoutEvent.observe(this, Observer(ConnectionFailureDialogAction(this)))

            viewModel.lhdcLoading.observe(this, Observer(RebootDualConnectionAction(this)))

            viewModel.connectedEvent.observe(this, Observer(DebugIconAction(this)))

        }


    override fun onReady() {
        // The debug tool opens only when the right icon is visible.
        if (actionBarBinding.actionView.isRightIconVisible()) {
            RouterHub.testToolsRouter.startDebugToolActivity(this)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per creation, after super.onCreate, so it depends on viewModel having
        // been assigned during the superclass's setup.
        viewModel.controller.sendNotifyEnabledIndexed()
    }


    override fun onResume() {
        super.onResume()

        viewModel.loadFirmwareVersion()
        val vm = viewModel


        // The request runs in the view model's scope, so it is cancelled only when the view model
        // is cleared, not when the activity pauses. Each resume starts another one.
        vm.viewModelScope.launch {
            RequestHttpCoroutine(vm).invoke()
        }

        // Remove this screen from the activity tracker
        appCache?.let { cache ->
            if (cache.activitiesByKey.get("deviceDetailActivity") != null) {
                // The entry is removed on every resume, and an absent key leaves the map
                // untouched.
                cache.activitiesByKey.remove("deviceDetailActivity")
            }
        }
    }


    override fun applyStatusBarPadding(binding: PanelBinding) {
        // The top padding equals the status bar height, so the top bar starts below the status
        // bar. The other sides stay zero.
        binding.topBar.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }



    }
