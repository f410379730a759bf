/*
 * Shows a pairing screen. configureContent gets the pair view model, an optional
 * application-scoped tracker view model and the stored pair item. onInitData then fills the title
 * and ear images from DeviceCache, sizes the animation views and starts the ear animation. The
 * animation starts when the shared element enter transition ends, or right away if the view model
 * already has pairing set. startPairing hands the pair item to the view model and hides the title,
 * footer and main button, while observePairState sends every deviceLiveData value to
 * PairResultHandler.
 */
package com.taltato.telrolio.pair

import android.app.SharedElementCallback
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.bluetooth2.DeviceItemViewModel
import com.taltato.base.popupwindow.BottomAlertDialog
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import kotlinx.coroutines.CoroutineScope
import app.databinding.PairActivityBindingBase
import app.device3.DeviceCache
import kotlinx.coroutines.launch
import log.LogUtil
import app.pair.MoveEarCoroutine
import app.pair.PairResultHandler
import app.pair.PairViewModel
import ui.binding2.PanelBinding
import kotlinx.coroutines.Dispatchers
import app.router3.RouterHub
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import util.px
import java.util.Locale

open class BasePairActivity : BaseActivity<ViewDataBinding>() {

    internal var pairItem: DeviceItemViewModel? = null
    internal lateinit var pairViewModel: PairViewModel
    internal var sharedViewModel: ActivityTrackerViewModel? = null

    /**
     * Created lazily on first access, with this activity as its context, pair-unsuccessful text,
     * and try-again and cancel labels.
     */
    val bottomAlertDialog: BottomAlertDialog by lazy {
        BottomAlertDialog(
            this,
            R.string.pair_unsuccessful,
            R.string.try_again,
            R.string.cancel,
        )
    }

    /**
     * Hook that onInitData calls with the model id uppercased in Locale.ROOT, and only when that
     * id is non-empty; the default does nothing.
     */
    open fun onModelIdReady(modelId: String) {
    }

    override fun configureContent(viewConfig: ViewConfig) {
        pairViewModel = ViewModelProvider(this).get(PairViewModel::class.java)

        // The tracker view model comes from the application's store, so it can outlive this
        // activity; when the application is not a ViewModelStoreOwner, sharedViewModel stays null
        // and users must handle that.
        val tracker = application
        sharedViewModel = if (tracker is ViewModelStoreOwner) {
            ViewModelProvider(tracker).get(ActivityTrackerViewModel::class.java)
        } else {
            null
        }

        viewConfig.layoutRes = R.layout.base_ear_pair_activity
        // Data-binding variable id 4 holds this activity
        viewConfig.addBinding(4, this)

        // Any stored item that is not a DeviceItemViewModel is ignored; pairItem then stays null
        // and startPairing returns without pairing.
        val storedPairItem = RouterHub.deviceRouter.getPairItem()
        if (storedPairItem is DeviceItemViewModel) {
            pairItem = storedPairItem
        }
    }

    override fun onNavigationBack() {
        setResult(RESULT_OK)
        pairItem?.connected?.set(false)
        finish()
    }

    override fun onInitData(safeInstanceState: Bundle?) {
        // The cast throws if mBinding is not a PairActivityBindingBase.
        val binding = mBinding as PairActivityBindingBase

        val resolvedDevice = DeviceCache.findDeviceByModelId(pairItem?.modelId)
        // If pairItem is null or its model id is not in DeviceCache, the title text is left
        // unchanged and the default images are used; the left image goes to imageCenter and the
        // right one to imageBottom.
        val earAssets = if (resolvedDevice != null) {
            binding.textTitle.text = if (resolvedDevice.isDeviceNameAllUpCase) {
                resolvedDevice.deviceName
                    .uppercase(Locale.ROOT)
            } else {
                resolvedDevice.deviceName
            }

            resolvedDevice.leftImage to resolvedDevice.rightImage
        } else {
            R.drawable.ear_default_left to R.drawable.ear_default_right
        }

        binding.imageCenter.setImageResource(earAssets.first)
        binding.imageBottom.setImageResource(earAssets.second)

        // Locale.ROOT keeps the uppercased id the same whatever the device language is.
        val normalizedModelId = pairItem?.modelId?.uppercase(Locale.ROOT)
        if (!normalizedModelId.isNullOrEmpty()) {
            onModelIdReady(normalizedModelId)
        }
        layoutAnimations()

        // Runs moveEar on the Default dispatcher once the shared element enter transition has
        // finished.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(
                names: MutableList<String>?, sharedElements: MutableList<View>?,
                sharedElementSnapshots: MutableList<View>?
            ) {
                super.onSharedElementEnd(names, sharedElements, sharedElementSnapshots)
                CoroutineScope(Dispatchers.Default).launch {
                    MoveEarCoroutine(this@BasePairActivity).moveEar()
                }
            }
        })

        // When the screen is set up again, the shared element transition does not run
        if (pairViewModel.pairing) {
            // pairing is kept in the view model, so true here means an earlier onInitData already
            // ran for it.
            CoroutineScope(Dispatchers.Default).launch {
                MoveEarCoroutine(this@BasePairActivity).moveEar()
            }
        }
        // Set after the check, so only the first setup waits for the transition and later setups
        // start the animation at once.
        pairViewModel.pairing = true
    }

    override fun observePairState(binding: ViewDataBinding) {

        // LiveData delivers updates to PairResultHandler only while this activity is at least
        // started, and it drops the observer when the activity is destroyed.
        pairViewModel.deviceLiveData.observe(this, Observer(PairResultHandler(this)))
    }

    fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    fun startPairing() {
        val binding = mBinding as PairActivityBindingBase
        // Without a pair item nothing happens and the title, footer and button stay visible.
        val activePairItem = pairItem ?: return

        pairViewModel.pair(activePairItem)

        binding.textFooter.visibility = View.GONE
        binding.textTitle.visibility = View.GONE
        binding.buttonMain.visibility = View.GONE
    }

    fun layoutAnimations() {
        val binding = mBinding as PairActivityBindingBase

        // All sizes are design units converted through px; the three full containers share 1080 by
        // 920.
        setViewSize(binding.animationView, 1080F, 920F)
        setViewSize(binding.layoutMiddle, 1080F, 920F)
        setViewSize(binding.layoutTop, 1080F, 920F)
        // Negative margins let these views extend past their container edges; margins passed as 0
        // are left unchanged by setViewSize.
        setViewSize(binding.layoutBottom, 354F, 557F, marginRight = -141F, marginTop = 244F)
        setViewSize(binding.layoutFooter, 406F, 638F, marginLeft = -167.5F, marginTop = 254.5F)
        setViewSize(binding.imageBottom, 89F, 139F)
        setViewSize(binding.imageCenter, 89F, 139F)
        setViewSize(binding.imageLeft, 354F, 557F, marginLeft = 237F, marginTop = 52F)
        setViewSize(binding.imageRight, 638F, 638F, marginLeft = 536F, marginTop = 265F)
    }

    override fun onStop() {
        super.onStop()
        LogUtil
    }

    override fun dispatchBackPressed() {
        setResult(RESULT_OK)
        pairItem?.connected?.set(false)
        finish()
    }

    override fun onPreCreate() {
        // requestFeature must run before content is added, which is why this is done in
        // onPreCreate; the same set serves both enter and exit shared element transitions.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

        val transitionSet = TransitionSet()
            .addTransition(ChangeBounds())
            .addTransition(ChangeClipBounds())
            .addTransition(ChangeImageTransform())
        window.sharedElementEnterTransition = transitionSet
        window.sharedElementExitTransition = transitionSet
    }

    override fun applyStatusBarPadding(panelBinding: PanelBinding) {
    }

    override fun onScreenConfigChanged() {
        // Re-applies the px-converted sizes after the screen configuration changes.
        layoutAnimations()
    }

    override fun configureActionBar(titleBarConfig: TitleBarConfig) {
        titleBarConfig.layoutRes = 0
    }

    /**
     * Sets the size and the margins of [view], all given in design units; a margin of 0 or null
     * leaves the current one as it is.
     */
    private fun setViewSize(
        view: View,
        width: Float,
        height: Float,
        marginLeft: Float? = 0F,
        marginRight: Float? = 0F,
        marginTop: Float? = 0F,
        marginBottom: Float? = 0F
    ) {
        val layoutParams = view.layoutParams
        // Views whose params are not MarginLayoutParams are left completely unchanged, including
        // width and height.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.width = width.px
            layoutParams.height = height.px

            // Because 0 means "keep", this method can never set a margin to zero.
            if (marginLeft != null && marginLeft != 0f) {
                layoutParams.leftMargin = marginLeft.px
            }
            if (marginRight != null && marginRight != 0f) {
                layoutParams.rightMargin = marginRight.px
            }
            if (marginTop != null && marginTop != 0f) {
                layoutParams.topMargin = marginTop.px
            }
            if (marginBottom != null && marginBottom != 0f) {
                layoutParams.bottomMargin = marginBottom.px
            }
            // The params are changed in place, so a new layout pass must be requested for them to
            // take effect.
            view.requestLayout()
        }
    }
}
