/*
 * Shows the gesture controls for the left or right earbud and opens an operation screen for a
 * chosen control. The selected ear is not stored in a field. It is read back from the left image's
 * scale, which the initial setup and animateSelection keep at exactly 1 for the selected side, so
 * isLeftSelected and the ear callbacks depend on that. Selecting an ear updates the view model's
 * connected flags, animates the swap and refills the adapter from the view model's item lists. The
 * results of the operation screen feed back into the view model. Shared element transitions are
 * set up in onPreCreate, before the window content exists.
 */
package com.taltato.dalnerel.control

import adapter.MultiTypeAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.TransitionSet
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import transition.ChangeBoundsTransition
import anim.ControlItemAnimator
import transition.FadeSharedTransition
import transition.SharedElementTransition
import app.binding3.ControlBinding
import app.control.ClearRightLabelAction
import app.control.ControlViewModel
import app.control.RightLabelRefresher
import app.control.RightLabelUpdater
import app.text.DisplayUtils
import app.ui2.ViewConfig
import com.blankj.utilcode.util.Utils
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.recycleview.WrapContentLinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.dalnerel.R
import androidx.core.app.ActivityCompat
import app.dialog.ConfirmDialogParams
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableAdapter
import telrolio.control.EndActionListener
import ui.binding2.PanelBinding

class ControlActivity : BaseActivity<ControlBinding>() {

    lateinit var viewModel: ControlViewModel

    private lateinit var adapter: ControlNotCustomisableAdapter


    private lateinit var resetDialog: ConfirmDialog

    val resetLabel by lazy {
        getString(R.string.control_reset_controls)
    }


    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this).get(ControlViewModel::class.java)
        resetDialog = ConfirmDialog()

        // View type 1 gets this activity as its itemState variable and uses the control item
        // layout. Type 2 uses the not-customisable layout.
        adapter = ControlNotCustomisableAdapter(MultiTypeAdapter.ItemBuilder().apply {
            putType(1, MultiTypeAdapter.ItemBuilder.VariableBuilder().apply {
                itemState = this@ControlActivity
            })
            addType(2)
            putLayout(1, R.layout.dalnerel_control_item)
            putLayout(2, R.layout.control_not_customisable_view)
        }, this)

        config.layoutRes = R.layout.dalnerel_control_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    override fun onInitView() {
        // The list starts hidden, and the postponed enter transition is released here, once the
        // views exist.
        mBinding.controlList.visibility = View.GONE
        ActivityCompat.startPostponedEnterTransition(this)
    }

    /**
     * Applies the initially selected ear and sets up the control list.
     */
    override fun onInitData(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        // Missing extras or a missing key fall back to the left ear.
        val isLeftSelected = bundle?.getBoolean("IS_LEFT_SELECTED") ?: true
        if (isLeftSelected) {
            // Only the selected image is set to scale 1. isLeftSelected compares ivLeft.scaleX
            // with 1f exactly, so these values must stay exact.
            mBinding.ivLeft.scaleX = 1.0F
            mBinding.ivLeft.scaleY = 1.0F
            mBinding.ivRight.alpha = 0.5F
            viewModel.leftConnected.set(true)
            viewModel.rightConnected.set(false)
        } else {
            mBinding.ivRight.scaleX = 1.0F
            mBinding.ivRight.scaleY = 1.0F
            mBinding.ivLeft.alpha = 0.5F
            viewModel.leftConnected.set(false)
            viewModel.rightConnected.set(true)
        }

        viewModel.resultEvent.observe(this, Observer(RightLabelUpdater(this)))

        // These names must match the shared element names used by the screen that starts this one,
        // or the enter transition has nothing to pair.
        mBinding.ivLeft.transitionName = "left_ear_image"
        mBinding.ivRight.transitionName = "right_ear_image"

        animateLabel(false)

        mBinding.lifecycleOwner = this

        mBinding.controlList.run {
            // Added items animate over 500 ms, and removals have zero duration so old items
            // disappear at once when the list is replaced.
            itemAnimator = ControlItemAnimator(Utils.getApp()).apply {
                addDuration = 500L
                removeDuration = 0L
            }
            layoutManager = WrapContentLinearLayoutManager(this@ControlActivity)
            adapter = this@ControlActivity.adapter
        }
    }

    override fun onReady() {
        // The confirm dialog appears only while the right action-bar label shows the reset text.
        // The positive choice reloads the controls, and cancel does nothing.
        if (actionBarBinding.actionView.rightLabel.text == resetLabel) {
            resetDialog.show(this, ConfirmDialogParams().apply {
                message.set(DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.os_reset_gesture_controls_summary))
                positiveText.set(DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.control_reset_controls))
                negativeText.set(DisplayUtils.getLocalizedResources(this@ControlActivity).getString(R.string.cancel))
            }, {
                viewModel.refreshControls()
            }, {

            })
        }
    }

    /**
     * Opens the operation list for the given control item.
     */
    fun launchOperation(vm: ControlItemViewModel) {
        val intent = Intent(this, ControlOperationActivity::class.java)
        val operationBundle = Bundle()
        operationBundle.putBoolean(
            "IS_LEFT_SELECTED",
            isLeftSelected()
        )
        operationBundle.putParcelable(
            "SELECTED_OPERATION",
            vm.operation
        )
        intent.putExtras(operationBundle)
        // A RESULT_OK reply whose CHANGE_OPERATION extra is true triggers getGestureData(true).
        // Any other result, or missing data, leaves the list as it is.
        permissionRegistry.launch(intent) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityResult.data?.getBooleanExtra(
                    "CHANGE_OPERATION",
                    false
                )?.let {
                    if (it) {
                        viewModel.getGestureData(true)
                    }
                }
            }
        }
    }

    fun onLeftSelected(viewModel: ControlViewModel) {
        viewModel.leftConnected.set(true)
        viewModel.rightConnected.set(false)
        // The swap animation runs only when the left ear was not already selected, so tapping the
        // current ear just refreshes the items.
        if (!isLeftSelected()) {
            animateSelection(mBinding.ivLeft, mBinding.ivRight, mBinding.tvLeft, mBinding.tvRight)
        }
        updateItems(viewModel, true)
    }

    fun onRightSelected(viewModel: ControlViewModel) {
        viewModel.leftConnected.set(false)
        viewModel.rightConnected.set(true)
        // This checks ivRight's scale directly, while the left handler uses isLeftSelected. Both
        // rely on the selected image's scale being exactly 1.
        if (mBinding.ivRight.scaleX != 1f) {
            animateSelection(mBinding.ivRight, mBinding.ivLeft, mBinding.tvRight, mBinding.tvLeft)
        }
        updateItems(viewModel, false)
    }

    /**
     * The left ear shows keyItems and the right ear shows pendingItems. Any control item whose
     * title equals the selected item's title immediately opens its operation screen, once for each
     * match.
     */
    fun updateItems(vm: ControlViewModel, left: Boolean) {
        val items = if (left) vm.keyItems else vm.pendingItems
        adapter.setItems(items)
        items.forEach { itemViewModel ->
            if (itemViewModel is ControlItemViewModel) {
                if (itemViewModel.title.get() == vm.selectedItem.get()?.title?.get()) {
                    launchOperation(itemViewModel)
                }
            }
        }
    }

    /**
     * All eight animators run together for 200 ms. The incoming image goes from scale 0.71 and
     * alpha 0.5 to 1, its label goes from alpha 0.38 to 1, and the outgoing pair does the reverse.
     * The final scale of 1.0 is what isLeftSelected reads.
     */
    fun animateSelection(inView: ImageView, outView: ImageView, inText: TextView, outText: TextView) {
        val animationInX = ObjectAnimator.ofFloat(inView, "scaleX", 0.71F, 1.0F)
        val animationInY = ObjectAnimator.ofFloat(inView, "scaleY", 0.71F, 1.0F)
        val alphaIn = ObjectAnimator.ofFloat(inView, "alpha", 0.5F, 1.0F)
        val animationOutX = ObjectAnimator.ofFloat(outView, "scaleX", 1.0F, 0.71F)
        val animationOutY = ObjectAnimator.ofFloat(outView, "scaleY", 1.0F, 0.71F)

        val alphaOut = ObjectAnimator.ofFloat(outView, "alpha", 1.0F, 0.5F)

        val alphaInText = ObjectAnimator.ofFloat(inText, "alpha", 0.38F, 1.0F)
        val alphaOutText = ObjectAnimator.ofFloat(outText, "alpha", 1.0F, 0.38F)

        val set = AnimatorSet()
        set.playTogether(
            animationInX, animationInY, alphaIn, animationOutX, animationOutY, alphaOut, alphaInText, alphaOutText
        )
        set.duration = 200L
        set.start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (outState.containsKey("InstrumentationFixBug")) {
            outState.getBoolean("InstrumentationFixBug")
        }
    }

    override fun onStop() {
        // On Android Q and later, an activity that is stopping but not finishing gets
        // onSaveInstanceState called through Instrumentation with a bundle carrying the
        // InstrumentationFixBug flag, before the normal onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isFinishing) {
                val outState = Bundle()
                outState.putBoolean("InstrumentationFixBug", true)
                Instrumentation().callActivityOnSaveInstanceState(this, outState)
            }
        }
        super.onStop()
    }

    fun animateLabel(glass: Boolean) {

        // Both branches fade the right label out and then back in, 200 ms each. The true branch
        // runs ClearRightLabelAction when the fade-in ends. The false branch runs
        // RightLabelRefresher at that point, which is what onInitData relies on for the first
        // label.
        if (glass) {

            val showAnimation = ObjectAnimator.ofFloat(actionBarBinding.actionView.rightLabel, "alpha", 1.0F, 0F)

            val hideAnimation =
                ObjectAnimator.ofFloat(actionBarBinding.actionView.rightLabel, "alpha", 0.0F, 1.0F).apply {
                    addListener(EndActionListener(ClearRightLabelAction(this@ControlActivity)))
                }


            val set = AnimatorSet().apply {
                hideAnimation.duration = 200L
                showAnimation.duration = 200L

                play(showAnimation).before(hideAnimation)
            }
            set.start()
        } else {
            val showAnimation =
                ObjectAnimator.ofFloat(actionBarBinding.actionView.rightLabel, "alpha", 0.0F, 1.0F).apply {
                    addListener(EndActionListener(RightLabelRefresher(this@ControlActivity)))
                }

            val hideAnimation = ObjectAnimator.ofFloat(actionBarBinding.actionView.rightLabel, "alpha", 1.0F, 0F)

            val set = AnimatorSet().apply {
                hideAnimation.duration = 200L
                showAnimation.duration = 200L
                play(hideAnimation).before(showAnimation)
            }
            set.start()
        }


    }


    fun isLeftSelected(): Boolean {
        // This relies on an exact float match. Any scale other than exactly 1 for the left image
        // counts as the right ear being selected.
        if (mBinding.ivLeft.scaleX == 1f) {
            return true
        }
        return false
    }


    override fun applyStatusBarPadding(panelActivity: PanelBinding) {
        panelActivity.contentFrame.apply {
            // The content frame is pushed below the status bar by adding the bar's height as top
            // padding only.
            setPadding(0, DisplayUtils.getStatusBarHeight(this@ControlActivity.resources), 0, 0)
        }
    }

    override fun onPreCreate() {
        window.run {
            // requestFeature must run before the content view is set, which is why this setup
            // lives in onPreCreate. The same combined transition set is used for both shared
            // element enter and exit.
            requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
            SharedElementTransition.enabled = true

            val set = TransitionSet().apply {
                addTransition(FadeSharedTransition())
                addTransition(ChangeBoundsTransition())
                addTransition(SharedElementTransition())
            }

            sharedElementEnterTransition = set
            sharedElementExitTransition = set
        }
    }

    companion object {
    }

}
