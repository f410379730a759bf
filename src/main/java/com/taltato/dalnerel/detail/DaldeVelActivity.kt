/*
 * Builds the device settings screen. configureContent creates the activity-scoped
 * DaldeVelViewModel and a ConfirmDialog, and fetches an ActivityTrackerViewModel scoped to the
 * application when the application is a ViewModelStoreOwner; it then hands the layout and both
 * binding variables to the base class. observeLiveData routes three LiveData streams of the view
 * model to action objects that each receive this activity. The lifecycle hooks drive the device:
 * onCreate sends a service command, and each onResume refreshes the firmware version, starts an
 * HTTP request and clears a tracked activity entry.
 */
package com.taltato.dalnerel.detail

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.dialog.confirm.ConfirmMsgDialog
import com.taltato.base.view.BaseActivity
import com.taltato.dalnerel.R
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.router3.RouterHub
import app.text.DisplayUtils
import app.binding3.DaldeVelBinding
import ui.binding2.PanelBinding
import telrolio.detail.LoadingDialog
import ear.detail.DaldeVelShowDialogAction
import ear.detail.DaldeVelRebootAction
import ear.detail.DaldeVelViewAction
import ear.detail.DaldeVelViewModel
import ear.detail.requestHttp
import app.dialog.ConfirmDialogParams
import kotlinx.coroutines.launch

/**
 * Device settings screen; its state comes from DaldeVelViewModel, which the layout gets under
 * binding id 7, with this activity under id 4.
 */
class DaldeVelActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: DaldeVelViewModel
    private var sharedViewModel: ActivityTrackerViewModel? = null
    lateinit var confirmDialog: ConfirmDialog

    companion object {
        private const val INITIAL_STATE = 0
    }

    /**
     * The debug icon is added only when the test tools router reports that it should show, and
     * onReady depends on that icon.
     */
    override fun configureActionBar(actionBarConfig: TitleBarConfig) {
        actionBarConfig.subtitle = getString(R.string.device_settings)
        if (RouterHub.testToolsRouter.showDebugIcon()) {
            actionBarConfig.rightIcon = R.drawable.debug_icon
        }
    }

    override fun configureContent(contentBuilder: ViewConfig) {
        // Sets the lateinit fields that onCreate and observeLiveData read later, so this must run
        // before them.
        viewModel = ViewModelProvider(this)[DaldeVelViewModel::class.java]
        confirmDialog = ConfirmDialog()
        // Stays null when the application is not a ViewModelStoreOwner, and onResume then skips
        // its tracker cleanup.
        sharedViewModel = (application as? ViewModelStoreOwner)?.let {
            ViewModelProvider(it)[ActivityTrackerViewModel::class.java]
        }
        with(contentBuilder) {
            layoutRes = R.layout.dalnerel_ear_detail_activity
            addBinding(7, viewModel)
            addBinding(4, this@DaldeVelActivity)
        }
    }

    /**
     * Fills the shared dialog text holder with the forget message and the forget and cancel
     * labels, so any dialog bound to dialogTexts shows these strings.
     */
    override fun onInitData(data: Bundle?) {
        dialogTexts.message.set(getString(R.string.forget_dialog_msg))
        dialogTexts.confirmText.set(getString(R.string.forget))
        dialogTexts.cancelText.set(getString(R.string.cancel))
        ConfirmMsgDialog()
    }

    override fun observeLiveData(view: ViewDataBinding) {
        // Fails with a ClassCastException if the inflated binding is not a DaldeVelBinding.
        view as DaldeVelBinding
        viewModel.isConnected.observe(this, DaldeVelShowDialogAction(this))
        viewModel.isDisconnecting.observe(this, DaldeVelRebootAction(this))
        viewModel.connectedInfo.observe(this, DaldeVelViewAction(this))
    }

    /**
     * Built on first access only, so no loading dialog exists until something reads this property.
     */
    internal val debugToolsLazy: LoadingDialog by lazy { LoadingDialog.newInstance() }

    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    /**
     * Created during construction, so it is ready before onInitData sets its texts.
     */
    val dialogTexts = ConfirmDialogParams()

    override fun onReady() {
        // Opens the debug tools only when the right icon is visible, which in turn depends on the
        // showDebugIcon check in configureActionBar.
        if (actionBarBinding.actionView.isRightIconVisible()) {
            RouterHub.testToolsRouter.startDebugToolActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the lateinit viewModel, so configureContent must already have run inside
        // super.onCreate or this line throws.
        viewModel.service.sendCommand()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the firmware version and HTTP data are fetched again each time
        // the screen returns to the foreground.
        viewModel.updateFirmwareVersion()
        // The request runs in viewModelScope, so it is tied to the view model's lifetime rather
        // than this activity instance's.
        viewModel.viewModelScope.launch { viewModel.requestHttp() }
        if (sharedViewModel != null) {
            val key = "deviceDetailActivity"
            val activity = sharedViewModel!!.activitiesByKey[key]
            // Returns early when nothing is stored under the key. Otherwise the entry is removed,
            // so a second resume finds nothing.
            activity ?: return
            sharedViewModel!!.activitiesByKey.remove(key)
        }
    }

    /**
     * Pushes the content down by the status bar height, with no padding on the other sides.
     */
    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        panelBinding.contentFrame
            .setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
}
