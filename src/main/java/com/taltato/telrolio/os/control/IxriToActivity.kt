/*
 * Shows the device's gesture controls as a list in custom mode, with a reset action on the title
 * bar. configureContent creates the control view model, the fit view model and the item adapter,
 * and hands the fit view model and the activity to the layout. onInitData attaches the adapter to
 * the list. onBindingReady selects the left side and sends the view model's result events to
 * IxriToRightVisibilityAction. submitItems flattens the view model's entries into the adapter's
 * list. The view models and the adapter are lateinit and only set in configureContent, so any
 * method that uses them before that call throws.
 */
package com.taltato.telrolio.os.control

import adapter.ItemType
import adapter.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.IxriToBinding
import app.lanneto.EarTipFitViewModel
import app.lanneto.IxriToItemAdapter
import app.lanneto.IxriToRightVisibilityAction
import app.text.capitalize
import app.text.DisplayUtils.getLocalizedResources
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.dialog.ConfirmDialogParams
import com.taltato.base.recycleview.WrapContentLinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import telrolio.control.BaseControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableViewModel

open class IxriToActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: BaseControlViewModel
    lateinit var osViewModel: EarTipFitViewModel
    lateinit var adapter: IxriToItemAdapter
    override fun configureContent(config: ViewConfig) {
        // isCustomMode is set as soon as the view model is created, before anything reads or
        // observes it.
        viewModel = createViewModel().also { it.isCustomMode = true }
        osViewModel = ViewModelProvider(this).get(EarTipFitViewModel::class.java)
        adapter = IxriToItemAdapter(MultiTypeAdapter.ItemBuilder().apply {
            // Both item layouts get this activity as itemState, so each row can reach this
            // activity's public methods.
            putType(R.layout.os_control_item, MultiTypeAdapter.ItemBuilder.VariableBuilder().apply { itemState = this@IxriToActivity })
            putType(R.layout.os_control_not_custom_item, MultiTypeAdapter.ItemBuilder.VariableBuilder().apply { itemState = this@IxriToActivity })
        })
        config.apply {
            layoutRes = R.layout.os_control_activity
            addBinding(7, osViewModel)
            addBinding(4, this@IxriToActivity)
        }
    }

    override fun onInitData(bundle: Bundle?) {
        actionBarBinding.actionView.setRightIcon(R.drawable.os_control_reset)
        // The right label is hidden, so only the reset icon shows on the right of the bar.
        actionBarBinding.actionView.rightLabel.visibility = View.GONE
        binding<IxriToBinding>().deviceList.layoutManager = WrapContentLinearLayoutManager(this)
        binding<IxriToBinding>().deviceList.adapter = adapter
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as IxriToBinding).apply {
            osViewModel.apply {
                // The left side starts checked and the right side unchecked.
                leftFitChecked.set(true)
                rightFitChecked.set(false)
            }
            // The observer is tied to this activity's lifecycle, so result events stop arriving
            // once the activity is destroyed.
            viewModel.resultEvent.observe(this@IxriToActivity, Observer(IxriToRightVisibilityAction(this@IxriToActivity)))
        }
    }

    override fun isMelvoVanScreen(): Boolean {
        return true
    }

    override fun isAppSettingsScreen(): Boolean {
        return true
    }

    override fun onReady() {
        ConfirmDialogParams().apply {
            title.set(getLocalizedResources(this@IxriToActivity).getString(R.string.os_reset_gesture_controls_title))
            message.set(getLocalizedResources(this@IxriToActivity).getString(R.string.os_reset_gesture_controls_summary))
            // The text is lowercased first, so capitalize works from a lowercase string whatever
            // case the resource uses.
            confirmText.set((getLocalizedResources(this@IxriToActivity).getString(R.string.control_reset_controls).lowercase()).capitalize())
            cancelText.set(getLocalizedResources(this@IxriToActivity).getString(R.string.cancel))
        }.also {
            // Only a confirm callback is passed, so refreshControls runs only when the user
            // confirms the reset.
            showConfirmDialog(it, {
                viewModel.refreshControls()
            })
        }
    }

    // Non-customisable entries are followed by their child items.
    fun submitItems(controlViewModel: BaseControlViewModel, useKeyItems: Boolean) {
        // useKeyItems chooses between the view model's keyItems and pendingItems.
        val items = if (useKeyItems) controlViewModel.keyItems else controlViewModel.pendingItems
        // Each call builds a new list and hands it to the adapter in place of the old one.
        adapter.setItems(ObservableArrayList<ItemType>().apply {
            items.forEach {
                // The when has no else branch, so entries of any other type never reach the list.
                when (it) {
                    is ControlItemViewModel -> {
                        add(it)
                    }

                    is ControlNotCustomisableViewModel -> {
                        add(it)
                        addAll(it.items)
                    }
                }
            }
        })
    }

    override fun configureActionBar(config: TitleBarConfig) {
        config.subtitle = getLocalizedResources(this).getString(R.string.os_device_gesture_controls)
    }

    /**
     * This is empty here, so clicks do nothing unless a subclass overrides it.
     */
    open fun onItemClicked(item: ControlItemViewModel) {

    }

    /**
     * ViewModelProvider scopes the instance to this activity. Subclasses can override this to
     * supply a different control view model.
     */
    open fun createViewModel() = ViewModelProvider(this).get(BaseControlViewModel::class.java)

    fun refreshGestureState() {
        // Asks the view model to reload gesture data, passing true.
        viewModel.getGestureData(true)
    }
}
