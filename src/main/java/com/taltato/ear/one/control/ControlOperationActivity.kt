/*
 * Lets the user pick the operation for one gesture on the left or right earbud, with two side
 * icons that grow and fade to show which side is active. configureContent creates the view model
 * and reads SELECTED_OPERATION before the layout binds, and onInitData then sets the side and
 * starts observing resultEvent. A side click writes leftConnected and rightConnected, animates the
 * icons only when the tapped one is not already full size, and calls showItems. showItems rebuilds
 * the option list for the matching gesture and plays that item's animation on the chosen side.
 * finishWithResult stops both animations and reports selectionChanged.
 */
package com.taltato.ear.one.control

import adapter.BindingAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.control.ui.ControlOperationToggleAction
import app.control.ui.ControlViewModel
import app.databinding2.EarOneControlOperationActivityBinding
import app.text.DisplayUtils
import app.ui2.ViewConfig
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import com.taltato.telrolio.control.entity.ControlConfigurationEntity
import telrolio.control.ControlItemViewModel
import telrolio.control.DialogItemViewModel
import ui.binding2.PanelBinding

/**
 * Screen for picking the operation of one gesture on one earbud side, opened from ControlActivity.
 * It returns RESULT_OK with CHANGE_OPERATION true once an operation was picked in the list.
 */
class ControlOperationActivity : BaseActivity<EarOneControlOperationActivityBinding>() {

    /**
     * Assigned in configureContent, which runs before onInitData reads it.
     */
    lateinit var viewModel: ControlViewModel

    /**
     * When SELECTED_OPERATION is absent this stays null, and showItems then matches only items
     * whose operation?.gesture is also null.
     */
    var selectedOperation: ControlConfigurationEntity.Operation? = null

    /** Set by the list rows when the user picks an operation. */
    @JvmField
    var selectionChanged = false

    /**
     * Read again each time resultEvent fires, so the toggle action always gets the side showing at
     * that moment, not the side at start.
     */
    var isLeftSelected = true

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[ControlViewModel::class.java]
        // Read here rather than in onInitData because showItems can run from the observer as soon
        // as data arrives.
        selectedOperation = intent.extras?.getParcelable("SELECTED_OPERATION")
        config.layoutRes = R.layout.ear_one_control_operation_activity
        // The layout reaches the view model as variable 7 and this activity as variable 4.
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    /**
     * Both side animations are stopped first, since either one may still be looping from
     * showItems.
     */
    override fun finishWithResult() {
        mBinding.mAnimationFirst.cancelAnimation()
        mBinding.mAnimationSecond.cancelAnimation()
        setResult(RESULT_OK, Intent().putExtra("CHANGE_OPERATION", selectionChanged))
        finish()
    }

    /**
     * Top padding equal to the status bar height keeps the content below the status bar.
     */
    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
        panelBinding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // A missing extra selects the left side.
        isLeftSelected = intent.getBooleanExtra("IS_LEFT_SELECTED", true)
        // The options are listed once the gesture data has arrived.
        viewModel.resultEvent.observe(this) { ControlOperationToggleAction(isLeftSelected, this)(it) }
        // The starting state is set directly, without animating: the chosen icon is at full scale
        // and the other is half transparent, which the click handlers' scale check relies on.
        if (isLeftSelected) {
            mBinding.mIconFirst.scaleX = 1.0f
            mBinding.mIconFirst.scaleY = 1.0f
            mBinding.mIconSecond.alpha = 0.5f
            viewModel.leftConnected.set(true)
            viewModel.rightConnected.set(false)
        } else {
            mBinding.mIconSecond.scaleX = 1.0f
            mBinding.mIconSecond.scaleY = 1.0f
            mBinding.mIconFirst.alpha = 0.5f
            viewModel.leftConnected.set(false)
            viewModel.rightConnected.set(true)
        }
        // No adapter is set here; showItems sets one once the gesture data has arrived.
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.setActivity(this)
    }

    /**
     * Takes the view model as a parameter, as the layout passes it, but writes the same flags the
     * field holds.
     */
    fun onLeftClicked(viewModel: ControlViewModel) {
        isLeftSelected = true
        viewModel.leftConnected.set(true)
        viewModel.rightConnected.set(false)
        // Skips the animation when the left icon is already at scale 1, for example when tapping
        // the side that was selected at start; the list is still refreshed below.
        if (mBinding.mIconFirst.scaleX != 1.0f) {
            animateSelection(mBinding.mIconFirst, mBinding.mIconSecond, mBinding.mTextFirst, mBinding.mTextSecond)
        }
        // The left side reads keyItems.
        showItems(viewModel, true)
    }

    /**
     * Mirrors onLeftClicked with the icons, texts and item list swapped.
     */
    fun onRightClicked(viewModel: ControlViewModel) {
        isLeftSelected = false
        viewModel.leftConnected.set(false)
        viewModel.rightConnected.set(true)
        if (mBinding.mIconSecond.scaleX != 1.0f) {
            animateSelection(mBinding.mIconSecond, mBinding.mIconFirst, mBinding.mTextSecond, mBinding.mTextFirst)
        }
        showItems(viewModel, false)
    }

    /**
     * The left side lists keyItems and the right side pendingItems; the item of the selected
     * gesture fills the operation list and plays its animation on its side.
     */
    fun showItems(viewModel: ControlViewModel, isLeft: Boolean) {
        (if (isLeft) viewModel.keyItems else viewModel.pendingItems).forEach {
            // Items are matched by gesture only, so if several match, each one replaces the
            // adapter and the last one stays.
            if (it is ControlItemViewModel && selectedOperation?.gesture == it.operation?.gesture) {
                mBinding.mRecyclerView.adapter = BindingAdapter(
                    BindingAdapter.Builder<DialogItemViewModel>().apply {
                        layoutRes = R.layout.ear_one_control_dialog_item
                        extraState = this@ControlOperationActivity
                        addExtra(5, it)
                        setObservableItems(it.children)
                    }
                )
                // Runs for every match, after that item's options have been bound.
                viewModel.selectItem(it)

                // Both animations are hidden and stopped before one is shown, so at most one side
                // plays at a time.
                mBinding.mAnimationFirst.visibility = View.GONE
                mBinding.mAnimationFirst.cancelAnimation()
                mBinding.mAnimationSecond.visibility = View.GONE
                mBinding.mAnimationSecond.cancelAnimation()
                val animation = if (isLeft) mBinding.mAnimationFirst else mBinding.mAnimationSecond
                animation.visibility = View.VISIBLE
                // The item's subtitle value is used as the animation source.
                animation.setAnimation(it.subtitle.get())
                // A repeat count of -1 repeats without end, until cancelAnimation in a later
                // showItems or in finishWithResult.
                animation.repeatCount = -1
                animation.playAnimation()
            }
        }
    }

    // Enlarges and highlights the selected side while shrinking and fading the other one
    fun animateSelection(selected: ImageView, other: ImageView, selectedText: TextView, otherText: TextView) {
        // Start values are fixed, so an icon caught mid-change jumps to 0.71 or 1.0 first; at the
        // end the selected icon sits at scale 1, which makes the next click on it skip this
        // method.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(selected, "scaleX", 0.71f, 1.0f),
                ObjectAnimator.ofFloat(selected, "scaleY", 0.71f, 1.0f),
                ObjectAnimator.ofFloat(selected, "alpha", 0.5f, 1.0f),
                ObjectAnimator.ofFloat(other, "scaleX", 1.0f, 0.71f),
                ObjectAnimator.ofFloat(other, "scaleY", 1.0f, 0.71f),
                ObjectAnimator.ofFloat(other, "alpha", 1.0f, 0.5f),
                ObjectAnimator.ofFloat(selectedText, "alpha", 0.38f, 1.0f),
                ObjectAnimator.ofFloat(otherText, "alpha", 1.0f, 0.38f)
            )
            // All eight animators run together over 200 ms.
            duration = 200
            start()
        }
    }
}
