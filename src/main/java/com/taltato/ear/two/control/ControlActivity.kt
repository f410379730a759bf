/*
 * Shows the gesture control list for one earbud at a time and lets the user switch sides. No field
 * stores the selected side: isLeftSelected reads it from the left icon's scaleX, which onInitData
 * sets and animateSelection changes. selectLeft and selectRight set the view model's connected
 * flags, animate the icons and swap the list through updateList. updateList may launch
 * ControlOperationActivity, whose result can reload gesture data, and the reset dialog in onReady
 * calls refreshControls.
 */
package com.taltato.ear.two.control

import adapter.MultiTypeAdapter.ItemBuilder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.TransitionSet
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import transition.ChangeBoundsTransition
import anim.ControlItemAnimator
import transition.FadeSharedTransition
import transition.SharedElementTransition
import app.binding.ControlBinding
import com.blankj.utilcode.util.Utils
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.recycleview.WrapContentLinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.two.R
import app.ui2.ViewConfig
import app.dialog.ConfirmDialogParams
import control.ControlActivityObserver
import control.ControlViewModel
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableAdapter
import app.text.DisplayUtils
import ui.binding2.PanelBinding

class ControlActivity : BaseActivity<ControlBinding>() {
    companion object {}

    lateinit var viewModel: ControlViewModel
    lateinit var adapter: ControlNotCustomisableAdapter
    lateinit var resetDialog: ConfirmDialog
    /**
     * Lazy, so the localized string is read once, on first use in onReady.
     */
    val resetLabel = lazy {
        DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.control_reset_controls)
    }

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[ControlViewModel::class.java]
        resetDialog = ConfirmDialog()
        // Type 1 rows use the control item layout and receive this activity as their item state.
        // Type 2 rows use the not-customisable layout.
        adapter = ControlNotCustomisableAdapter(ItemBuilder().apply {
            putType(1, ItemBuilder.VariableBuilder().apply {
                itemState = this@ControlActivity
            })
            addType(2)
            putLayout(1, R.layout.ear_two_control_item)
            putLayout(2, R.layout.control_not_customisable_view)
        }, this)
        config.layoutRes = R.layout.ear_two_control_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onPrepareViews() {
        // The list starts hidden, and the postponed enter transition is released here.
        mBinding.rvControl.visibility = View.GONE
        ActivityCompat.startPostponedEnterTransition(this)
    }

    override fun onInitData(state: Bundle?) {
        val bundle = intent.extras
        // With no extras at all the left side is chosen. If extras exist but lack the key,
        // getBoolean returns false and the right side is chosen.
        val leftIsSelected = bundle?.getBoolean("IS_LEFT_SELECTED") ?: true

        if (leftIsSelected) {
            // Only the selected icon's scale is set here, and isLeftSelected depends on
            // leftIcon.scaleX being exactly 1.0f.
            mBinding.leftIcon.scaleX = 1.0f
            mBinding.leftIcon.scaleY = 1.0f
            mBinding.rightIcon.alpha = 0.5f

            viewModel.leftConnected.set(true)
            viewModel.rightConnected.set(false)
        } else {
            mBinding.rightIcon.scaleX = 1.0f
            mBinding.rightIcon.scaleY = 1.0f
            mBinding.leftIcon.alpha = 0.5f

            viewModel.leftConnected.set(false)
            viewModel.rightConnected.set(true)
        }
        viewModel.resultEvent.observe(this@ControlActivity, Observer(ControlActivityObserver(this)))

        // Shared-element transitions pair views by these names, so they must match the names used
        // on the other side of the transition.
        mBinding.leftIcon.transitionName = "left_ear_image"
        mBinding.rightIcon.transitionName = "right_ear_image"

        val defaultAnim = ControlItemAnimator(Utils.getApp())
        // Removed rows vanish at once, and added rows animate in over 500 ms.
        defaultAnim.addDuration = 500L
        defaultAnim.removeDuration = 0L
        mBinding.rvControl.itemAnimator = defaultAnim
        mBinding.rvControl.layoutManager = WrapContentLinearLayoutManager(this)
        mBinding.rvControl.adapter = adapter

        mBinding.setActivity(this)
    }

    override fun onReady() {
        // The dialog appears only when the action bar's right label shows the localized reset
        // text. Confirming calls refreshControls, and cancelling does nothing.
        if (actionBarBinding.actionView.rightLabel.text == resetLabel.value) {
            resetDialog.show(
                this,
                ConfirmDialogParams().apply {
                    message.set(DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.os_reset_gesture_controls_summary))
                    positiveText.set(DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.control_reset_controls))
                    negativeText.set(DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.cancel))
                },
                { viewModel.refreshControls() },
                {}
            )
        }
    }

    fun openOperation(model: ControlItemViewModel) {
        val intent = Intent(this, ControlOperationActivity::class.java)
        val bundle = Bundle().apply {
            // The side passed on is read from the icon scale, not from the view model's connected
            // flags.
            putBoolean("IS_LEFT_SELECTED", isLeftSelected())
            putParcelable("SELECTED_OPERATION", model.operation)
        }
        intent.putExtras(bundle)

        // Launch and get result
        permissionRegistry.launch(intent, { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // Gesture data is reloaded only for an OK result carrying CHANGE_OPERATION true. A
                // missing extra or any other result code leaves the list unchanged.
                if (data?.getBooleanExtra("CHANGE_OPERATION", false) == true) {
                    viewModel.getGestureData(true)
                }
            }
        })
    }

    fun selectLeft(model: ControlViewModel) {
        model.leftConnected.set(true)
        model.rightConnected.set(false)

        // The animation runs only when switching sides, but the flags and list are updated every
        // time.
        if (!isLeftSelected()) {
            animateSelection(
                mBinding.leftIcon, mBinding.rightIcon,
                mBinding.titleText, mBinding.title_tips
            )
        }
        updateList(model, true)
    }

    fun selectRight(model: ControlViewModel) {
        model.leftConnected.set(false)
        model.rightConnected.set(true)

        // This check works like isLeftSelected, but on the right icon. titleText belongs to the
        // left side and title_tips to the right, so their roles swap here.
        if (mBinding.rightIcon.scaleX != 1.0f) {
            animateSelection(
                mBinding.rightIcon, mBinding.leftIcon,
                mBinding.title_tips, mBinding.titleText
            )
        }
        updateList(model, false)
    }

    fun updateList(model: ControlViewModel, isLeftSelected: Boolean) {
        val isLeft = isLeftSelected
        // keyItems back the left side, and pendingItems back the right.
        val sourceItems = if (isLeft) model.keyItems else model.pendingItems
        adapter.setItems(sourceItems)
        for (item in sourceItems) {
            // Any item whose title equals the selected item's title opens ControlOperationActivity
            // right after the list is swapped.
            if (item is ControlItemViewModel &&
                item.title.get() == model.selectedItem.get()?.title?.get()) {
                openOperation(item)
            }
        }
    }

    fun animateSelection(
        selectedIcon: ImageView,
        unselectedIcon: ImageView,
        selectedText: TextView,
        unselectedText: TextView
    ) {
        // For a switch to the right, the right icon grows from 0.71 to 1.0 and fades in from 0.5,
        // while the left shrinks to 0.71 and fades to 0.5. The two texts cross-fade between 0.38
        // and 1.0, all together over 200 ms.
        val scaleUpX = ObjectAnimator.ofFloat(selectedIcon, "scaleX", 0.71f, 1.0f)
        val scaleUpY = ObjectAnimator.ofFloat(selectedIcon, "scaleY", 0.71f, 1.0f)
        val fadeInIcon = ObjectAnimator.ofFloat(selectedIcon, "alpha", 0.5f, 1.0f)
        val scaleDownX = ObjectAnimator.ofFloat(unselectedIcon, "scaleX", 1.0f, 0.71f)
        val scaleDownY = ObjectAnimator.ofFloat(unselectedIcon, "scaleY", 1.0f, 0.71f)
        val fadeOutIcon = ObjectAnimator.ofFloat(unselectedIcon, "alpha", 1.0f, 0.5f)
        val fadeInText = ObjectAnimator.ofFloat(selectedText, "alpha", 0.38f, 1.0f)
        val fadeOutText = ObjectAnimator.ofFloat(unselectedText, "alpha", 1.0f, 0.38f)
        val animatorSet = AnimatorSet().apply {
            playTogether(
                scaleUpX, scaleUpY, fadeInIcon,
                scaleDownX, scaleDownY, fadeOutIcon,
                fadeInText, fadeOutText
            )
            duration = 200L
        }
        animatorSet.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (outState.containsKey("InstrumentationFixBug")) {
            outState.getBoolean("InstrumentationFixBug")
        }
    }

    override fun onStop() {
        // On API 29+ the state is saved through Instrumentation before stopping
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) {
            // The bundle carries only this marker key and is passed to
            // callActivityOnSaveInstanceState, which runs this activity's onSaveInstanceState with
            // it.
            val fixBundle = Bundle().apply {
                putBoolean("InstrumentationFixBug", true)
            }
            Instrumentation().callActivityOnSaveInstanceState(this, fixBundle)
        }
        super.onStop()
    }

    override fun onPreCreate() {
        // Set up window features and transitions
        window.apply {
            // requestFeature only takes effect before content is added to the window, so this must
            // happen before the layout is set.
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            SharedElementTransition.enabled = true
            val transitionSet = TransitionSet().apply {
                addTransition(FadeSharedTransition())
                addTransition(ChangeBoundsTransition())
                addTransition(SharedElementTransition())
            }
            // One set serves both entering and exiting shared elements: fade, bounds change and
            // the custom shared-element transition, whose static flag is switched on first.
            sharedElementEnterTransition = transitionSet
            sharedElementExitTransition = transitionSet
        }
    }
    override fun applyStatusBarPadding(binding: PanelBinding) {
        binding.contentFrame.setPadding(0, DisplayUtils.getStatusBarHeight(resources), 0, 0)
    }
    fun isLeftSelected(): Boolean {
        // This is an exact float comparison. During the 200 ms animation the left scale lies
        // between 0.71 and 1.0, so this reads false until the animation ends.
        return mBinding.leftIcon.scaleX == 1.0f
    }
}
