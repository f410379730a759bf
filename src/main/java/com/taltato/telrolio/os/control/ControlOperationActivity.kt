package com.taltato.telrolio.os.control

import adapter.BindingAdapter
import android.content.Intent
import android.os.Bundle
import app.anc.callback.NoiseDialogFragment
import app.databinding.OperationListBinding
import app.ui2.ViewConfig
import com.taltato.base.recycleview.WrapContentLinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

/**
 * Operation page of one gesture on one side, opened from an IxriToActivity with ITEM_DATA (the
 * gesture's operation) and IS_LEFT. Subclasses give the view model and handle the noise dialog.
 */
abstract class ControlOperationActivity : BaseActivity<OperationListBinding>(), NoiseDialogFragment.Callback {
    lateinit var viewModel: BaseControlViewModel

    var operation: ControlConfigurationEntity.Operation? = null

    var isLeft = true

    /** Set by the list rows when the user picks an operation. */
    @JvmField
    var selectionPending = false

    abstract fun createViewModel(): BaseControlViewModel

    override fun configureContent(config: ViewConfig) {
        viewModel = createViewModel()
        operation = intent.extras?.getParcelable("ITEM_DATA")
        // A missing extra selects the left side.
        isLeft = intent.extras?.getBoolean("IS_LEFT") ?: true
        config.apply {
            layoutRes = R.layout.os_control_operation_activity
            addBinding(7, viewModel)
            addBinding(4, this@ControlOperationActivity)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        mBinding.operationList.layoutManager = WrapContentLinearLayoutManager(this)
        // Code 1 means the key configuration arrived, so the gesture's options can be listed.
        viewModel.resultEvent.observe(this) {
            if (it?.first == 1) showItems()
        }
    }

    /** Lists the options of the item whose gesture matches ITEM_DATA; left reads keyItems, right pendingItems. */
    fun showItems() {
        (if (isLeft) viewModel.keyItems else viewModel.pendingItems).forEach {
            if (it is ControlItemViewModel && operation?.gesture == it.operation?.gesture) {
                mBinding.operationList.adapter = BindingAdapter(
                    BindingAdapter.Builder<DialogItemViewModel>().apply {
                        layoutRes = R.layout.os_control_dialog_item
                        extraState = this@ControlOperationActivity
                        addExtra(5, it)
                        setObservableItems(it.children)
                    }
                )
                viewModel.selectItem(it)
            }
        }
    }

    override fun finishWithResult() {
        setResult(RESULT_OK, Intent().putExtra("CHANGE_OPERATION", selectionPending))
        finish()
    }

    /** The red icon of an option row; subclasses with a noise dialog show it here. */
    open fun onDialogItemAction(viewModel: DialogItemViewModel, itemViewModel: ControlItemViewModel) {}

    override fun onFirstOptionClick(dialogItem: DialogItemViewModel, item: ControlItemViewModel): Boolean = false

    override fun onSecondOptionClick(dialogItem: DialogItemViewModel, item: ControlItemViewModel): Boolean = false

    override fun onThirdOptionClick(dialogItem: DialogItemViewModel, item: ControlItemViewModel): Boolean = false
}
