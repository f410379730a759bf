/*
 * Lists the options of one gesture for one earbud side and lets the user switch sides.
 * configureContent must run first: it creates the view model and reads the operation that
 * updateOperation matches against. onInitData marks the starting side and passes the view model's
 * result events to ControlOperationToggleAction, while the side buttons rebuild the list directly.
 * Each rebuild swaps the recycler's adapter and marks the matched item as selected in the view
 * model.
 */
package com.taltato.ear.stick.control

import adapter.BindingAdapter
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ear.control.ControlOperationToggleAction
import app.ear.control.ControlViewModel
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.stick.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel
import ui.binding.ControlOperationBinding

/**
 * Options of one gesture on one side. It returns RESULT_OK with CHANGE_OPERATION set once an
 * option was picked.
 */
class ControlOperationActivity : BaseActivity<ControlOperationBinding>() {
    lateinit var viewModel: ControlViewModel
    var selectedOperation: ControlConfigurationEntity.Operation? = null

    /** Set by the option rows when the user picks an operation. */
    @JvmField
    var changed = false

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[ControlViewModel::class.java]
        // Null when SELECTED_OPERATION is absent; then only items whose operation or gesture is
        // also null match in updateOperation.
        selectedOperation = intent.extras?.getParcelable("SELECTED_OPERATION")
        config.layoutRes = R.layout.ear_stick_control_operation_activity
        // Variable ids 7 and 4 give the layout the view model and this activity, so its rows can
        // call onLeftClick and onRightClick.
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun finishWithResult() {
        // The result is RESULT_OK even when nothing was picked; the extra is then false.
        setResult(RESULT_OK, Intent().putExtra("CHANGE_OPERATION", changed))
        finish()
    }

    override fun onReady() {}

    override fun onInitData(savedInstanceState: Bundle?) {
        // A missing extra counts as the left side; the two flags are always set as opposites.
        val isLeft = intent.getBooleanExtra("IS_LEFT_SELECTED", true)
        viewModel.leftConnected.set(isLeft)
        viewModel.rightConnected.set(!isLeft)
        // The options are listed once the gesture data has arrived.
        viewModel.resultEvent.observe(this, Observer(ControlOperationToggleAction(isLeft, this)))
        mBinding.rvControl.layoutManager = LinearLayoutManager(this)
    }

    fun onLeftClick(model: ControlViewModel) {
        model.leftConnected.set(true)
        model.rightConnected.set(false)
        updateOperation(model, true)
    }

    fun onRightClick(model: ControlViewModel) {
        model.leftConnected.set(false)
        model.rightConnected.set(true)
        updateOperation(model, false)
    }

    /** Lists the options of the item whose gesture matches SELECTED_OPERATION; left reads keyItems, right pendingItems. */
    fun updateOperation(model: ControlViewModel, isLeft: Boolean) {
        (if (isLeft) model.keyItems else model.pendingItems).forEach {
            // If several items share the gesture, each match replaces the adapter, so the last
            // match is both shown and selected.
            if (it is ControlItemViewModel && selectedOperation?.gesture == it.operation?.gesture) {
                mBinding.rvControl.adapter = BindingAdapter(
                    BindingAdapter.Builder<DialogItemViewModel>().apply {
                        layoutRes = R.layout.ear_stick_control_dialog_item
                        extraState = this@ControlOperationActivity
                        addExtra(5, it)
                        setObservableItems(it.children)
                    }
                )
                viewModel.selectItem(it)
            }
        }
    }
}
