/*
 * Lists the gesture controls of one earbud and opens ControlOperationActivity for the tapped
 * gesture. configureContent builds the view model, the reset dialog and a two-type adapter: type 1
 * rows carry this activity as item state, and type 2 uses the not-customisable layout. onInitData
 * picks the side, observes resultEvent and fills the list. The side flags written by the click
 * handlers are read back by getCurrentState when an item is opened, so the operation screen starts
 * on the same side. onReady offers a reset that calls refreshControls once confirmed.
 */
package com.taltato.ear.stick.control

import adapter.MultiTypeAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.ConfirmDialogParams
import app.ear.control.ControlDeviceStateListener
import app.ear.control.ControlViewModel
import app.text.DisplayUtils
import app.ui2.ViewConfig
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.recycleview.WrapContentLinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.stick.R
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableAdapter
import ui.binding.ControlActivityBinding

/**
 * Gesture list of one earbud at a time. The selected side is kept in the view model's
 * leftConnected and rightConnected flags.
 */
class ControlActivity : BaseActivity<ControlActivityBinding>() {
    lateinit var viewModel: ControlViewModel
    lateinit var adapter: ControlNotCustomisableAdapter
    /**
     * One dialog is created in configureContent and reused each time onReady shows it.
     */
    lateinit var resetDialog: ConfirmDialog

    /** Set by the list rows once an item has been opened. */
    var changed = false

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[ControlViewModel::class.java]
        resetDialog = ConfirmDialog()
        // Type 1 rows get this activity as item state, so their clicks can reach onItemClick and
        // set changed.
        adapter = ControlNotCustomisableAdapter(MultiTypeAdapter.ItemBuilder().apply {
            putType(1, MultiTypeAdapter.ItemBuilder.VariableBuilder().apply {
                itemState = this@ControlActivity
            })
            addType(2)
            putLayout(1, R.layout.ear_stick_control_item)
            putLayout(2, R.layout.control_not_customisable_view)
        }, this)
        config.layoutRes = R.layout.ear_stick_control_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    /**
     * Sets the side flags before observing and binding, so the first list and the listener both
     * see the chosen side.
     */
    override fun onInitData(savedInstanceState: Bundle?) {
        // With no extras at all the left side is selected.
        val isLeft = intent.extras?.getBoolean("IS_LEFT_SELECTED") ?: true
        viewModel.leftConnected.set(isLeft)
        viewModel.rightConnected.set(!isLeft)
        viewModel.resultEvent.observe(this, Observer(ControlDeviceStateListener(this)))
        mBinding.rvControl.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.rvControl.adapter = adapter
        bindViewModel(viewModel, isLeft)
    }

    override fun onReady() {
        // The reset dialog opens only while the right label shows the reset text.
        if (actionBarBinding.actionView.rightLabel.text == getRightLabelText()) {
            // Confirming calls refreshControls, and cancelling does nothing.
            resetDialog.show(this, ConfirmDialogParams().apply {
                message.set(DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.os_reset_gesture_controls_summary))
            }, { viewModel.refreshControls() }, {})
        }
    }

    /**
     * Uses the localized resources, the same source as the reset dialog's message.
     */
    fun getRightLabelText(): String =
        DisplayUtils.getLocalizedResources(this).getString(R.string.control_reset_controls)

    fun onLeftClick(model: ControlViewModel) {
        model.leftConnected.set(true)
        model.rightConnected.set(false)
        bindViewModel(model, true)
    }

    fun onRightClick(model: ControlViewModel) {
        model.leftConnected.set(false)
        model.rightConnected.set(true)
        bindViewModel(model, false)
    }

    /** The left side lists keyItems and the right side pendingItems. */
    fun bindViewModel(model: ControlViewModel, isLeft: Boolean) {
        // Replaces the adapter's rows in place; the adapter instance itself stays the one set in
        // onInitData.
        adapter.setItems(if (isLeft) model.keyItems else model.pendingItems)
    }

    /**
     * A null or false leftConnected counts as the right side.
     */
    fun getCurrentState(): Boolean = viewModel.leftConnected.get() == true

    /** Opens the operation screen; gesture data is reloaded when it reports CHANGE_OPERATION. */
    fun onItemClick(model: ControlItemViewModel) {
        // The side and the tapped gesture's operation go in as extras; that screen reads them as
        // IS_LEFT_SELECTED and SELECTED_OPERATION.
        val intent = Intent(this, ControlOperationActivity::class.java)
        intent.putExtras(Bundle().apply {
            putBoolean("IS_LEFT_SELECTED", getCurrentState())
            putParcelable("SELECTED_OPERATION", model.operation)
        })
        // Gesture data is reloaded only when both checks pass; a cancelled result, or
        // CHANGE_OPERATION missing or false, leaves the list as it is.
        permissionRegistry.launch(intent) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data?.getBooleanExtra("CHANGE_OPERATION", false) == true) {
                viewModel.getGestureData(true)
            }
        }
    }
}
