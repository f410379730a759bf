/*
 * Lets the user pick a left or right side and lists the operation items for that side whose
 * gesture matches the operation passed in through the intent. configureContent creates the
 * ControlViewModel and reads SELECTED_OPERATION before the layout is bound, and onInitData then
 * sets the starting side from IS_LEFT_SELECTED. The click handlers switch sides, animate the two
 * images and call showItems. For a matching item, showItems installs an adapter over the item's
 * children, marks the item selected in the view model and loops one of two animations.
 * finishWithResult stops both animations and returns CHANGE_OPERATION to the caller.
 */
package com.taltato.ear.two.control

import adapter.BindingAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import control.ControlOperationDialogObserver
import control.ControlViewModel
import app.binding.ControlOperationBinding
import ui.binding2.PanelBinding
import app.ui2.ViewConfig
import app.text.DisplayUtils
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel

class ControlOperationActivity : BaseActivity<ControlOperationBinding>() {

    lateinit var viewModel: ControlViewModel

    /**
     * Set from the intent in configureContent; showItems compares only its gesture, so when this
     * is null it matches items whose operation or gesture is null.
     */
    var selectedOperation: ControlConfigurationEntity.Operation? = null
    /**
     * Returned to the caller as CHANGE_OPERATION by finishWithResult; it starts false.
     */
    var changeOperation = false

    /**
     * Defaults to left until onInitData overwrites it from IS_LEFT_SELECTED.
     */
    var isLeftSelected = true

    override fun configureContent(config: ViewConfig) {
        // Must be assigned before addBinding below, since the property is lateinit.
        viewModel = ViewModelProvider(this)[ControlViewModel::class.java]

        selectedOperation = intent.extras?.getParcelable("SELECTED_OPERATION")

        config.apply {
            layoutRes = R.layout.ear_two_control_operation_activity
            addBinding(7, viewModel)
            addBinding(4, this@ControlOperationActivity)
        }
    }

    override fun finishWithResult() {
        // Both animations may be looping with repeatCount -1, so they are cancelled before the
        // screen closes.
        mBinding.animationOne.cancelAnimation()
        mBinding.animationTwo.cancelAnimation()

        setResult(RESULT_OK, Intent().putExtra("CHANGE_OPERATION", changeOperation))
        finish()
    }

    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        panelBinding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun onReady() {}

    override fun onInitData(savedInstanceState: Bundle?) {
        isLeftSelected = intent.getBooleanExtra("IS_LEFT_SELECTED", true)

        val onResult = ControlOperationDialogObserver(this)
        viewModel.resultEvent.observe(this) { onResult(it) }

        // Only the active image is set to full scale, and the other is dimmed to alpha 0.5. The
        // click handlers test scaleX against 1.0 to decide whether to animate. For example,
        // starting on the left leaves imageOne at scale 1.0, so a tap on left skips the animation.
        if (isLeftSelected) {
            mBinding.imageOne.scaleX = 1.0f
            mBinding.imageOne.scaleY = 1.0f

            mBinding.imageTwo.alpha = 0.5f

            viewModel.leftConnected.set(true)
            viewModel.rightConnected.set(false)

        } else {
            mBinding.imageTwo.scaleX = 1.0f
            mBinding.imageTwo.scaleY = 1.0f

            mBinding.imageOne.alpha = 0.5f

            viewModel.leftConnected.set(false)
            viewModel.rightConnected.set(true)
        }

        mBinding.recyclerList.layoutManager = LinearLayoutManager(this)

        mBinding.bindActivity(this)

        // The divider is resized to the navigation bar height only when that height is non-zero;
        // otherwise it keeps its layout height.
        if (DisplayUtils.getNavigationBarHeight(resources) != 0) {
            val params: ViewGroup.LayoutParams = mBinding.dividerView.layoutParams
            params.height = DisplayUtils.getNavigationBarHeight(resources)
            mBinding.dividerView.layoutParams = params
        }
    }

    fun onLeftClick(viewModel: ControlViewModel) {
        isLeftSelected = true
        viewModel.leftConnected.set(true)
        viewModel.rightConnected.set(false)

        // Animates only when this image is not already at full scale, so repeated taps on the
        // selected side do not replay the transition.
        if (mBinding.imageOne.scaleX != 1.0f) {
            animateSelection(mBinding.imageOne, mBinding.imageTwo, mBinding.titleText, mBinding.subtitleText)
        }
        showItems(viewModel, true)
    }

    fun onRightClick(viewModel: ControlViewModel) {
        isLeftSelected = false
        viewModel.leftConnected.set(false)
        viewModel.rightConnected.set(true)

        if (mBinding.imageTwo.scaleX != 1.0f) {
            // This mirrors onLeftClick with the arguments swapped, so subtitleText is the
            // highlighted text for the right side.
            animateSelection(mBinding.imageTwo, mBinding.imageOne, mBinding.subtitleText, mBinding.titleText)
        }
        showItems(viewModel, false)
    }

    /**
     * Uses keyItems for the left side and pendingItems for the right. Each ControlItemViewModel
     * whose gesture equals the selected one replaces the list adapter with that item's children.
     * If several items match, the last one wins. If none match, the adapter and animations stay as
     * they were.
     */
    fun showItems(viewModel: ControlViewModel, isLeft: Boolean) {
        (if (isLeft) viewModel.keyItems else viewModel.pendingItems).forEach {
            if (it is ControlItemViewModel && selectedOperation?.gesture == it.operation?.gesture) {
                mBinding.recyclerList.adapter = BindingAdapter(
                    BindingAdapter.Builder<DialogItemViewModel>().apply {
                        layoutRes = R.layout.ear_two_control_dialog_item
                        extraState = this@ControlOperationActivity
                        addExtra(5, it)
                        setObservableItems(it.children)
                    }
                )

                // Refers to the activity's view model, not the parameter of the same name.
                this.viewModel.selectItem(it)

                // Both animations are hidden and cancelled first, so only one plays afterwards.
                mBinding.animationOne.visibility = View.GONE
                mBinding.animationOne.cancelAnimation()
                mBinding.animationTwo.visibility = View.GONE
                mBinding.animationTwo.cancelAnimation()

                // Loop the animation endlessly on the side that matches the item
                if (it.isEnabled.get() == true) {
                    mBinding.animationOne.visibility = View.VISIBLE
                    mBinding.animationOne.setAnimation(it.subtitle.get())
                    mBinding.animationOne.repeatCount = -1
                    mBinding.animationOne.playAnimation()
                } else {
                    // This branch runs when isEnabled is false and also when it is null.
                    mBinding.animationTwo.visibility = View.VISIBLE
                    mBinding.animationTwo.setAnimation(it.subtitle.get())
                    mBinding.animationTwo.repeatCount = -1
                    mBinding.animationTwo.playAnimation()
                }
            }
        }
    }

    // Enlarges and highlights the selected side while shrinking and fading the other one
    fun animateSelection(selected: ImageView, other: ImageView, selectedText: TextView, otherText: TextView) {
        // The start values are fixed: the selected image goes from scale 0.71 to 1.0 and alpha 0.5
        // to 1.0, the other does the reverse, and the texts move between alpha 0.38 and 1.0, all
        // over 200 ms. A tap during a running transition therefore snaps the views to these start
        // values.
        val scaleXSelected = ObjectAnimator.ofFloat(selected, "scaleX", 0.71f, 1.0f)
        val scaleYSelected = ObjectAnimator.ofFloat(selected, "scaleY", 0.71f, 1.0f)
        val alphaSelected = ObjectAnimator.ofFloat(selected, "alpha", 0.5f, 1.0f)

        val scaleXOther = ObjectAnimator.ofFloat(other, "scaleX", 1.0f, 0.71f)
        val scaleYOther = ObjectAnimator.ofFloat(other, "scaleY", 1.0f, 0.71f)
        val alphaOther = ObjectAnimator.ofFloat(other, "alpha", 1.0f, 0.5f)

        val alphaSelectedText = ObjectAnimator.ofFloat(selectedText, "alpha", 0.38f, 1.0f)
        val alphaOtherText = ObjectAnimator.ofFloat(otherText, "alpha", 1.0f, 0.38f)

        AnimatorSet().apply {
            playTogether(
                scaleXSelected,
                scaleYSelected,
                alphaSelected,
                scaleXOther,
                scaleYOther,
                alphaOther,
                alphaSelectedText,
                alphaOtherText
            )
            duration = 200
            start()
        }
    }
}
