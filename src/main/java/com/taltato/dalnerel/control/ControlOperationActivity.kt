/*
 * Runs a two-sided selection screen for one control operation. It reads the chosen operation and
 * the starting side from the intent and mirrors the side into the view model's leftConnected and
 * rightConnected flags. selectLeft and selectRight switch sides: they animate the two icons and
 * labels, then updateGestureItems finds the item whose gesture matches the chosen operation, binds
 * its children into the list and loops one of two animations. viewModel must be set in
 * configureContent before onInitData or either select method runs. finishWithResult stops both
 * animations and returns changeOperation to the caller.
 */
package com.taltato.dalnerel.control

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.dalnerel.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import app.text.DisplayUtils
import app.ui2.ViewConfig
import app.control.ControlViewModel
import app.control.FunctionObserverCopy
import app.control.OperationStateHandler
import app.binding3.ControlOperationBinding
import ui.binding2.PanelBinding
import adapter.BindingAdapter
import adapter.ItemType
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

class ControlOperationActivity : BaseActivity<ControlOperationBinding>() {
    /**
     * This is lateinit and assigned in configureContent, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ControlViewModel
    var selectedOperation: ControlConfigurationEntity.Operation? = null
    var changeOperation = false
    var isLeftSelected = true

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(ControlViewModel::class.java)
        // This is null when the extra is absent. In that case updateGestureItems treats any item
        // whose operation or gesture is null as a match, because null == null.
        selectedOperation = intent.extras?.getParcelable("SELECTED_OPERATION")
        config.layoutRes = R.layout.dalnerel_control_operation_activity
        // Data binding variable ids
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun finishWithResult() {
        // Both looping animations are stopped before the activity finishes, so neither keeps
        // running as it closes.
        binding.primaryAnimation.cancelAnimation()
        binding.secondaryAnimation.cancelAnimation()
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("CHANGE_OPERATION", changeOperation)
        )
        finish()
    }

    override fun onReady() {
    }

    override fun onInitData(bundle: Bundle?) {
        // With no extra, the left side is selected by default.
        isLeftSelected = intent.getBooleanExtra("IS_LEFT_SELECTED", true)
        viewModel.resultEvent.observe(this, FunctionObserverCopy(OperationStateHandler(this), 0))

        // Only the selected icon is set to full scale here, and the other icon is dimmed.
        // selectLeft and selectRight later check whether scaleX is 1 to decide whether to animate.
        if (isLeftSelected) {
            binding.ivLeft.scaleX = 1f
            binding.ivLeft.scaleY = 1f
            binding.ivRight.alpha = 0.5f
            viewModel.leftConnected.set(true)
            viewModel.rightConnected.set(false)
        } else {
            binding.ivRight.scaleX = 1f
            binding.ivRight.scaleY = 1f
            binding.ivLeft.alpha = 0.5f
            viewModel.leftConnected.set(false)
            viewModel.rightConnected.set(true)
        }

        binding.itemList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.lifecycleOwner = this

        val res = resources
        // The divider takes the navigation bar's height only when that height is non-zero;
        // otherwise its layout height is kept.
        if (DisplayUtils.getNavigationBarHeight(res) != 0) {
            val layoutParams: ViewGroup.LayoutParams = binding.divider.layoutParams
            layoutParams.height = DisplayUtils.getNavigationBarHeight(res)
            binding.divider.layoutParams = layoutParams
        }
    }

    override fun applyStatusBarPadding(panel: PanelBinding) {
        // Only the top padding is set, to the status bar height, so the content sits below the
        // status bar.
        panel.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    fun selectLeft(viewModel: ControlViewModel) {
        isLeftSelected = true
        viewModel.leftConnected.set(true)
        viewModel.rightConnected.set(false)
        // This skips the animation when the left icon is already at full scale, for example when
        // the side that is already selected is tapped again.
        if (binding.ivLeft.scaleX != 1f) {
            animateSelection(binding.ivLeft, binding.ivRight, binding.tvLeft, binding.tvRight)
        }
        updateGestureItems(viewModel, true)
    }

    fun selectRight(viewModel: ControlViewModel) {
        isLeftSelected = false
        viewModel.leftConnected.set(false)
        viewModel.rightConnected.set(true)
        if (binding.ivRight.scaleX != 1f) {
            animateSelection(binding.ivRight, binding.ivLeft, binding.tvRight, binding.tvLeft)
        }
        updateGestureItems(viewModel, false)
    }

    fun updateGestureItems(viewModel: ControlViewModel, includeKeyItems: Boolean) {
        // true reads keyItems (the left side); false reads pendingItems (the right side).
        val items: List<ItemType> = if (includeKeyItems) viewModel.keyItems else viewModel.pendingItems
        // An item matches when it is a ControlItemViewModel and its gesture equals the selected
        // operation's gesture. Each match replaces the list adapter, so if several items match,
        // the last one wins.
        items.forEach { item ->
            if (item is ControlItemViewModel &&
                selectedOperation?.gesture == item.operation?.gesture
            ) {
                val builder = BindingAdapter.Builder<DialogItemViewModel>()
                builder.layoutRes = R.layout.dalnerel_control_dialog_item
                builder.extraState = this@ControlOperationActivity
                // The matched item is passed to the adapter as extra id 5, and its children become
                // the list rows.
                builder.addExtra(5, item)
                builder.setObservableItems(item.children)
                binding.itemList.setAdapter(BindingAdapter(builder))
                // The items come from the parameter, but selectItem is called on the activity's
                // own viewModel field.
                this.viewModel.selectItem(item)

                // Both animation views are hidden and stopped first, so at most one of them plays
                // afterwards.
                binding.primaryAnimation.visibility = View.GONE
                binding.primaryAnimation.cancelAnimation()
                binding.secondaryAnimation.visibility = View.GONE
                binding.secondaryAnimation.cancelAnimation()

                // A null isEnabled counts as disabled here and uses the secondary view. Either
                // way, the subtitle value is the animation source and it repeats indefinitely.
                if (item.isEnabled.get() == true) {
                    binding.primaryAnimation.visibility = View.VISIBLE
                    binding.primaryAnimation.setAnimation(item.subtitle.get())
                    binding.primaryAnimation.repeatCount = ValueAnimator.INFINITE
                    binding.primaryAnimation.playAnimation()
                } else {
                    binding.secondaryAnimation.visibility = View.VISIBLE
                    binding.secondaryAnimation.setAnimation(item.subtitle.get())
                    binding.secondaryAnimation.repeatCount = ValueAnimator.INFINITE
                    binding.secondaryAnimation.playAnimation()
                }
            }
        }
    }

    /**
     * All eight animators run together for 200 ms. The selected icon grows from 0.71 to 1 scale
     * while its alpha goes from 0.5 to 1, and the other icon does the reverse. The labels fade
     * between 0.38 and 1.
     */
    fun animateSelection(selectedIcon: ImageView, unselectedIcon: ImageView, selectedText: TextView, unselectedText: TextView) {
        val s1 = ObjectAnimator.ofFloat(selectedIcon, "scaleX", 0.71f, 1f)
        val s2 = ObjectAnimator.ofFloat(selectedIcon, "scaleY", 0.71f, 1f)
        val s3 = ObjectAnimator.ofFloat(selectedIcon, "alpha", 0.5f, 1f)
        val s4 = ObjectAnimator.ofFloat(unselectedIcon, "scaleX", 1f, 0.71f)
        val s5 = ObjectAnimator.ofFloat(unselectedIcon, "scaleY", 1f, 0.71f)
        val s6 = ObjectAnimator.ofFloat(unselectedIcon, "alpha", 1f, 0.5f)
        val s7 = ObjectAnimator.ofFloat(selectedText, "alpha", 0.38f, 1f)
        val s8 = ObjectAnimator.ofFloat(unselectedText, "alpha", 1f, 0.38f)
        val set = AnimatorSet()
        set.playTogether(s1, s2, s3, s4, s5, s6, s7, s8)
        set.duration = 200L
        set.start()
    }
}
