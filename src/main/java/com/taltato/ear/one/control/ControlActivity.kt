/*
 * Screen for viewing one earbud's control items, switching between the left and right ear, and
 * opening an item's operation screen. configureContent creates the ControlViewModel and a two-type
 * adapter, onInitData applies the side chosen by the caller and wires the list, and
 * observeViewModel hooks the enabled flags to actions. The selected ear is not stored separately:
 * it is read back from the scaleX of the two ear images, which the selection animation moves
 * between 0.71 and 1.0. Each ear switch swaps the adapter's item list and tells the view model the
 * side with "0" or "1".
 */
package com.taltato.ear.one.control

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
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.control.ui.ClearRightLabelAction
import app.control.ui.ControlRefreshAction
import app.control.ui.ControlToggleFlagAction
import app.control.ui.ControlViewModel
import app.control.ui.EggLightLaunchAction
import app.control.ui.UpdateRightLabelAction
import app.databinding2.ControlActivityBaseBinding
import app.ui2.ViewConfig
import adapter.ItemType
import adapter.MultiTypeAdapter
import transition.ChangeBoundsTransition
import anim.ControlItemAnimator
import transition.FadeSharedTransition
import transition.SharedElementTransition
import com.taltato.base.dialog.confirm.ConfirmDialog
import com.taltato.base.recycleview.WrapContentLinearLayoutManager
import com.taltato.base.view.BaseActivity
import com.taltato.ear.one.R
import telrolio.control.EndActionListener
import telrolio.control.ControlItemViewModel
import telrolio.control.ControlNotCustomisableAdapter
import tws.viewmodel.FlagViewModel
import ui.binding2.PanelBinding
import app.text.DisplayUtils

class ControlActivity : BaseActivity<ViewDataBinding>() {
    lateinit var viewModel: ControlViewModel
    var appViewModel: FlagViewModel? = null
    lateinit var adapter: ControlNotCustomisableAdapter

    override fun configureContent(config: ViewConfig) {
        viewModel = ViewModelProvider(this)[ControlViewModel::class.java]
        val app = application
        // appViewModel is null unless the Application itself implements ViewModelStoreOwner; in
        // that case the FlagViewModel is scoped to the application rather than to this screen.
        appViewModel =
            (app as? ViewModelStoreOwner)?.let { ViewModelProvider(it)[FlagViewModel::class.java] }
        ConfirmDialog()
        // Type 1 items get this activity as their itemState variable and the control item layout.
        // Type 2 items use the not-customisable layout with no extra variable.
        val builder: MultiTypeAdapter.ItemBuilder = MultiTypeAdapter.ItemBuilder()
        val variables = MultiTypeAdapter.ItemBuilder.VariableBuilder()
        variables.itemState = this
        builder.putType(1, variables)
        builder.addType(2)
        builder.putLayout(1, R.layout.ear_one_control_item)
        builder.putLayout(2, R.layout.control_not_customisable_view)
        adapter = ControlNotCustomisableAdapter(builder, this)
        config.layoutRes = R.layout.ear_one_control_activity
        config.addBinding(7, viewModel)
        config.addBinding(4, this)
    }

    /**
     * Hides the list before the shared-element finish starts, so the list is not part of what
     * animates back.
     */
    public override fun finishWithTransition() {
        (mBinding as ControlActivityBaseBinding).rvControl.visibility = View.GONE
        ActivityCompat.finishAfterTransition(this)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Defaults to left only when the intent has no extras. If extras exist but lack the key,
        // getBoolean yields false and the right ear is chosen.
        if (intent.extras?.getBoolean("IS_LEFT_SELECTED") ?: true) {
            (mBinding as ControlActivityBaseBinding).ivFirst.scaleX = 1.0f
            (mBinding as ControlActivityBaseBinding).ivFirst.scaleY = 1.0f
            (mBinding as ControlActivityBaseBinding).ivSecond.alpha = 0.5f
            // Scale 1.0 on the chosen image is what isLeftSelected and isRightSelected later read;
            // the connected flags mirror that choice in the view model.
            viewModel.leftConnected.set(true)
            viewModel.rightConnected.set(false)
        } else {
            (mBinding as ControlActivityBaseBinding).ivSecond.scaleX = 1.0f
            (mBinding as ControlActivityBaseBinding).ivSecond.scaleY = 1.0f
            (mBinding as ControlActivityBaseBinding).ivFirst.alpha = 0.5f
            viewModel.leftConnected.set(false)
            viewModel.rightConnected.set(true)
        }
        viewModel.resultEvent.observe(this, Observer(ControlRefreshAction(this)))
        (mBinding as ControlActivityBaseBinding).ivFirst.transitionName = "left_ear_image"
        (mBinding as ControlActivityBaseBinding).ivSecond.transitionName = "right_ear_image"
        // Runs the right label's fade-out and fade-in, with UpdateRightLabelAction attached to its
        // end.
        animateRightLabel(false)
        val itemAnimator: ControlItemAnimator =
            ControlItemAnimator(com.blankj.utilcode.util.Utils.getApp())
        // Added rows animate over 500 ms while removed rows get no duration, so when updateItems
        // swaps lists only the incoming rows visibly animate.
        itemAnimator.addDuration = 500L
        itemAnimator.removeDuration = 0L
        (mBinding as ControlActivityBaseBinding).rvControl.itemAnimator = itemAnimator
        (mBinding as ControlActivityBaseBinding).rvControl.layoutManager =
            WrapContentLinearLayoutManager(this)
        (mBinding as ControlActivityBaseBinding).rvControl.adapter = adapter
        (mBinding as ControlActivityBaseBinding).setActivity(this)
    }

    override fun observeViewModel(binding: ViewDataBinding) {
        viewModel.leftEnabled.observe(this, Observer(EggLightLaunchAction(this)))
        viewModel.rightEnabled.observe(this, Observer(ControlToggleFlagAction(this)))
    }

    /**
     * Launches ControlOperationActivity with the current side and the item's operation. On return,
     * a result code of -1 with CHANGE_OPERATION true makes the view model reload gesture data; any
     * other result leaves the list as it is.
     */
    fun openOperation(model: ControlItemViewModel) {
        val i: Intent = Intent(this, ControlOperationActivity::class.java)
        val b: Bundle = Bundle()
        b.putBoolean("IS_LEFT_SELECTED", isLeftSelected)
        b.putParcelable("SELECTED_OPERATION", model.operation)
        i.putExtras(b)
        permissionRegistry.launch(i) { result: ActivityResult ->
            if (result.resultCode == -1 && result.data?.getBooleanExtra("CHANGE_OPERATION", false) == true) {
                viewModel.getGestureData(true)
            }
        }
    }

    fun selectLeftEar(viewModel: ControlViewModel) {
        viewModel.leftConnected.set(true)
        viewModel.rightConnected.set(false)
        // Animates only when the left image is not already at scale 1.0. Tapping the selected ear
        // again skips the animation but still refreshes the items and sends the input.
        if (!isLeftSelected) {
            animateSelection(
                (mBinding as ControlActivityBaseBinding).ivFirst,
                (mBinding as ControlActivityBaseBinding).ivSecond,
                (mBinding as ControlActivityBaseBinding).tvFirst,
                (mBinding as ControlActivityBaseBinding).tvSecond
            )
        }
        updateItems(viewModel, true)
        viewModel.onGestureInput("0")
    }

    fun selectRightEar(viewModel: ControlViewModel) {
        viewModel.leftConnected.set(false)
        viewModel.rightConnected.set(true)
        // Mirror of selectLeftEar: the right image grows, the list switches to pendingItems and
        // the view model receives "1".
        if (!isRightSelected) {
            animateSelection(
                (mBinding as ControlActivityBaseBinding).ivSecond,
                (mBinding as ControlActivityBaseBinding).ivFirst,
                (mBinding as ControlActivityBaseBinding).tvSecond,
                (mBinding as ControlActivityBaseBinding).tvFirst
            )
        }
        updateItems(viewModel, false)
        viewModel.onGestureInput("1")
    }

    /**
     * Left uses keyItems and right uses pendingItems. After the swap, every ControlItemViewModel
     * whose title equals the selected item's title reopens its operation screen, one launch per
     * match. When nothing is selected, the titles are compared with null.
     */
    fun updateItems(model: ControlViewModel, isLeftSelected: Boolean) {
        val items: ObservableArrayList<ItemType> =
            if (isLeftSelected) model.keyItems else model.pendingItems
        adapter.setItems(items)
        for (s in items) {
            if ((s is ControlItemViewModel) && s.title.get() == model.selectedItem.get()?.title?.get()) {
                openOperation(s)
            }
        }
    }

    /**
     * Grows first from 0.71 to 1.0 scale and from 0.5 to 1.0 alpha while second does the reverse.
     * It also fades firstText up from 0.38 and secondText down to 0.38, all in one 200 ms set. The
     * end values are what the isLeftSelected and isRightSelected checks rely on.
     */
    fun animateSelection(
        first: ImageView,
        second: ImageView,
        firstText: TextView,
        secondText: TextView
    ) {
        val scaleXFirst = ObjectAnimator.ofFloat(
            first,
            "scaleX",
            *floatArrayOf(0.71f, 1.0f)
        )
        val scaleYFirst = ObjectAnimator.ofFloat(
            first,
            "scaleY",
            *floatArrayOf(0.71f, 1.0f)
        )
        val alphaFirst = ObjectAnimator.ofFloat(
            first,
            "alpha",
            *floatArrayOf(0.5f, 1.0f)
        )
        val reversedScaleX =
            ObjectAnimator.ofFloat(
                second,
                "scaleX",
                *floatArrayOf(1.0f, 0.71f)
            )
        val reversedScaleY =
            ObjectAnimator.ofFloat(
                second,
                "scaleY",
                *floatArrayOf(1.0f, 0.71f)
            )
        val reversedAlphaFirst =
            ObjectAnimator.ofFloat(
                second,
                "alpha",
                *floatArrayOf(1.0f, 0.5f)
            )
        val alphaSecond = ObjectAnimator.ofFloat(
            firstText,
            "alpha",
            *floatArrayOf(0.38f, 1.0f)
        )
        val reversedAlphaSecond =
            ObjectAnimator.ofFloat(
                secondText,
                "alpha",
                *floatArrayOf(1.0f, 0.38f)
            )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            scaleXFirst,
            scaleYFirst,
            alphaFirst,
            reversedScaleX,
            reversedScaleY,
            reversedAlphaFirst,
            alphaSecond,
            reversedAlphaSecond
        )
        animatorSet.duration = 200L
        animatorSet.start()
    }

    /**
     * True only when ivFirst is at exactly scale 1.0; mid-animation, both this and isRightSelected
     * can be false.
     */
    val isLeftSelected: Boolean
        get() = (mBinding as ControlActivityBaseBinding).ivFirst.scaleX == 1.0f

    val isRightSelected: Boolean
        get() = (mBinding as ControlActivityBaseBinding).ivSecond.scaleX == 1.0f

    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (outState.containsKey("InstrumentationFixBug")) {
            outState.getBoolean("InstrumentationFixBug")
        }
    }

    protected override fun onStop() {
        // On API 29+ the instance state is saved explicitly when stopping without finishing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing()) {
            val outState: Bundle = Bundle()
            outState.putBoolean("InstrumentationFixBug", true)
            // callActivityOnSaveInstanceState calls back into onSaveInstanceState with this
            // bundle, where the InstrumentationFixBug key is found set to true. This runs before
            // super.onStop().
            Instrumentation().callActivityOnSaveInstanceState(this, outState)
        }
        super.onStop()
    }

    /**
     * Both branches play a 200 ms fade-out followed by a 200 ms fade-in of the right label, 400 ms
     * in total. toZero only chooses the action attached to the fade-in: ClearRightLabelAction
     * instead of UpdateRightLabelAction.
     */
    fun animateRightLabel(toZero: Boolean) {
        if (toZero) {
            val growLabelFadeOut =
                ObjectAnimator.ofFloat(
                    actionBarBinding.actionView.rightLabel,
                    "alpha",
                    *floatArrayOf(1.0f, 0.0f)
                )
            val growLabelFadeIn =
                ObjectAnimator.ofFloat(
                    actionBarBinding.actionView.rightLabel,
                    "alpha",
                    *floatArrayOf(0.0f, 1.0f)
                )
            growLabelFadeIn.addListener(EndActionListener(ClearRightLabelAction(this)))
            val growLabelAnim: AnimatorSet = AnimatorSet()
            growLabelFadeIn.duration = 200L
            growLabelFadeOut.duration = 200L
            growLabelAnim.play(growLabelFadeOut).before(growLabelFadeIn)
            growLabelAnim.start()
            return
        }
        val growLabelFadeIn =
            ObjectAnimator.ofFloat(
                actionBarBinding.actionView.rightLabel,
                "alpha",
                *floatArrayOf(0.0f, 1.0f)
            )
        val growLabelFadeOut =
            ObjectAnimator.ofFloat(
                actionBarBinding.actionView.rightLabel,
                "alpha",
                *floatArrayOf(1.0f, 0.0f)
            )
        growLabelFadeIn.addListener(EndActionListener(UpdateRightLabelAction(this)))
        val growLabelAnim: AnimatorSet = AnimatorSet()
        growLabelFadeOut.duration = 200L
        growLabelFadeIn.duration = 200L
        growLabelAnim.play(growLabelFadeOut).before(growLabelFadeIn)
        growLabelAnim.start()
    }

    override fun onPreCreate() {
        val window: Window = getWindow()
        // Window features must be requested before the content view is set, so this has to stay
        // ahead of the layout setup.
        window.requestFeature(13)
        // The shared-element flag is set before the transitions are built, and the same three-part
        // set is used for both enter and exit.
        SharedElementTransition.enabled = true
        val transitionSet: TransitionSet = TransitionSet()
        transitionSet.addTransition(FadeSharedTransition())
        transitionSet.addTransition(ChangeBoundsTransition())
        transitionSet.addTransition(SharedElementTransition())
        window.setSharedElementEnterTransition(transitionSet)
        window.setSharedElementExitTransition(transitionSet)
    }

    /**
     * Top padding equals the status bar height, so the content starts below the status bar.
     */
    override fun applyStatusBarPadding(binding: PanelBinding) {
        binding.contentFrame
            .setPadding(
                0,
                DisplayUtils.getStatusBarHeight(resources),
                0,
                0
            )
    }

    override fun onReady() {
    }

    /**
     * Back navigation goes through finishWithTransition, so the list is hidden and the
     * shared-element return plays.
     */
    override fun onNavigateBack() {
        finishWithTransition()
    }

    companion object
}
