/*
 * Base activity for a device guide whose pages play segments of one Lottie animation in
 * animationView1. On the first onResume it plays the intro segment, frame 0 to page0StartFrame,
 * once. The first end of a run on that view builds the pager from guidePages, which the
 * onGuidePagesReady hook fills, and sets pairingReady. updatePageIndicators clamps currentPage,
 * highlights one indicator button and loops that page's frame range. finishPairingFlow finishes
 * any tracked pair activity and plays page3EndFrame to pairEndFrame once. When that run ends, the
 * drawer activity opens. All frame fields are protected vars starting at 0, so with the defaults
 * every segment collapses to frame 0.
 */
package com.taltato.telrolio.guide

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeClipBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.taltato.base.view.BaseActivity
import com.taltato.ear.base.R
import app.databinding.GuideBinding
import app.ui2.ActivityTrackerViewModel
import app.ui2.TitleBarConfig
import app.ui2.ViewConfig
import app.device3.DeviceInfo
import app.device3.DeviceCache
import app.guide.GuideAdapter
import app.guide.FragmentItem
import app.guide.GuidePageListener
import app.navigation2.DeviceRouter
import app.router3.RouterHub
import app.text.DisplayUtils
import app.util.LogHelper
import density.DensityUtils
import ui.binding2.PanelBinding
import java.lang.ref.WeakReference

open class BaseGuideActivity() : BaseActivity<GuideBinding>() {
    /**
     * Shared at application scope. It stays null when the application is not a
     * ViewModelStoreOwner, and then activity registration and pair-activity finishing are skipped.
     */
    private var appViewModel: ActivityTrackerViewModel? = null
    /**
     * Ensures the intro segment starts only on the first onResume, not on later resumes.
     */
    private var introPending = true
    /**
     * Ensures the pager is built only on the first animation end.
     */
    private var pagesPending = true

    /**
     * Set by finishPairingFlow and cleared when consumed, so the drawer is opened once per call.
     */
    private var deviceNavPending = false

    /**
     * Index into guidePages. updatePageIndicators clamps it before use.
     */
    var currentPage = 0


    //动画start 和 end 帧数
    protected var page0StartFrame = 0
    protected var page0EndFrame = 0
    protected var page1StartFrame = 0
    protected var page1EndFrame = 0
    protected var page2StartFrame = 0
    protected var page2EndFrame = 0
    protected var page3StartFrame = 0
    protected var page3EndFrame = 0
    /**
     * The closing segment runs from page3EndFrame to this frame.
     */
    protected var pairEndFrame = 0
    /**
     * Page loops in updatePageIndicators play only while this is true.
     */
    private var loopEnabled = true


    /**
     * Becomes true once the pager is built and false again when finishPairingFlow starts its
     * closing segment.
     */
    val pairingReady = ObservableField<Boolean>(false)

    /**
     * Filled by subclasses in onGuidePagesReady. The same list object is handed to GuideAdapter.
     */
    val guidePages: ArrayList<FragmentItem> = ArrayList<FragmentItem>()

    override fun configureContent(config: ViewConfig) {
        val app = application
        appViewModel =
            if (app is ViewModelStoreOwner) ViewModelProvider(app).get(
                ActivityTrackerViewModel::class.java
            ) else null
        config.layoutRes = R.layout.base_ear_guide_activity
        config.addBinding(4, this)
    }



    override fun configureActionBar(config: TitleBarConfig) {
        config.layoutRes = 0
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // When the container sits in a ConstraintLayout, its top margin is set to the status bar
        // height so content starts below it. Other layout params are left alone.
        val lp = binding.container.layoutParams
        if (lp is ConstraintLayout.LayoutParams) {
            val layoutParams = lp as ConstraintLayout.LayoutParams
            val res = resources
            (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                DisplayUtils.getStatusBarHeight(res)
            binding.container.requestLayout()
        }
        val intent = getIntent()
        val extras = intent.extras
        // A missing bundle or "modeId" extra becomes "", and that value goes to both cache
        // lookups.
        var modelId = if (extras != null) extras.getString("modeId") else null
        if (modelId == null) {
            modelId = ""
        }

        // With no matching product, label2 keeps its layout text. Otherwise it shows meet_ear_x
        // with the device name, and its content description wraps that text in header_prefix.
        val currentProduct =
            DeviceCache.findProductByModelId(modelId)
        if (currentProduct != null) {
            binding.label2.setText(
                String.format(
                    getString(R.string.meet_ear_x),
                    currentProduct.deviceName
                )
            )
            binding.label2.setContentDescription(
                String.format(
                    getString(
                        R.string.header_prefix,
                        binding.label2.getText()
                    )
                )
            )
        }
        // Both views load the device's Lottie JSON with images from lottie/images/. With no
        // matching device, neither view gets an animation.
        val curDevice: DeviceInfo? = DeviceCache.findDeviceByModelId(modelId)
        if (curDevice != null) {
            binding.animationView2.setImageAssetsFolder("lottie/images/")
            binding.animationView2.setAnimation(curDevice.guideLottieJson)
            binding.animationView1.setImageAssetsFolder("lottie/images/")
            binding.animationView1.setAnimation(curDevice.guideLottieJson)
        }
        // Both animation views get the same 1080 x 920 size through DensityUtils.dpToPx; their
        // margins are left as they are.
        applyLayoutSize(
            this,
            binding.animationView2,
            1080.0f,
            920.0f
        )
        applyLayoutSize(
            this,
            binding.animationView1,
            1080.0f,
            920.0f
        )

        // The listener is only on animationView1. Its end callback drives both the one-time pager
        // setup and the post-pairing navigation.
        binding.animationView1.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (pagesPending == true) {
                    pagesPending = false
                    // The hook runs before the adapter is created, so pages added there are
                    // included.
                    onGuidePagesReady()
                    binding.pager.setAdapter(GuideAdapter(guidePages, this@BaseGuideActivity))
                    val pAdapter = binding.pager.getAdapter()
                    pAdapter?.notifyDataSetChanged()
                    binding.pager.registerOnPageChangeCallback(
                        GuidePageListener(this@BaseGuideActivity)
                    )
                    // button1 is the indicator for page 3, so it is hidden when there are fewer
                    // than four pages. For example, 3 pages gives 2 < 3 and the button is hidden.
                    if (guidePages.size - 1 < 3) {
                        binding.button1.setVisibility(View.GONE)
                    }
                    pairingReady.set(true)
                    LogHelper.log(Log.DEBUG, "close pair activity ear one send")
                }
                // Only true after finishPairingFlow, so the intro run never navigates.
                if (deviceNavPending) {
                    deviceNavPending = false
                    RouterHub.deviceRouter.startDrawerActivity(this@BaseGuideActivity, true)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        Log.d("ApplicationViewModel", "init GuideActivity")
        // Registers this activity under "guideActivity", replacing any earlier entry. The
        // WeakReference keeps the map from holding the activity alive.
        if (appViewModel != null) {
            if (appViewModel!!.activitiesByKey.get("guideActivity") != null) {
                appViewModel!!.activitiesByKey.remove("guideActivity")
            }
            appViewModel!!.activitiesByKey.put(
                "guideActivity",
                WeakReference(this)
            )
            Log.d("ApplicationViewModel", "addGuideActivity")
        }
    }

    open fun onGuidePagesReady() {
    }

    override fun onPreCreate() {
        setupWindowFeatures()
        val window = getWindow()
        // Window.requestFeature throws if content has already been added to the window, so the
        // feature is requested here along with the transitions.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val transitionSet = TransitionSet()
        transitionSet.addTransition(ChangeBounds())
        transitionSet.addTransition(ChangeClipBounds())
        transitionSet.addTransition(ChangeImageTransform())
        // One set animating bounds, clip bounds and image matrix serves both shared-element enter
        // and exit.
        window.sharedElementEnterTransition = transitionSet
        window.sharedElementExitTransition = transitionSet
    }

    open fun setupWindowFeatures() {
    }

    /**
     * Left empty so no padding is applied to the panel; the container gets its status-bar offset
     * in onInitData instead.
     */
    override fun applyStatusBarPadding(panel: PanelBinding) {
    }

    /**
     * The list is emptied with a notify and then refilled with a second notify. An adapter reading
     * guidePages therefore sees zero items and then all of them again.
     */
    override fun onScreenConfigChanged() {
        val localList = ArrayList<FragmentItem>()
        localList.addAll(guidePages)
        guidePages.clear()
        var adapter = binding.pager.getAdapter()
        adapter?.notifyDataSetChanged()
        guidePages.addAll(localList)
        adapter = binding.pager.getAdapter()
        adapter?.notifyDataSetChanged()
    }

    override fun onCloseRequested() {
        finishPairingFlow()
    }

    fun finishPairingFlow() {
        if (appViewModel != null) {
            // The weak reference may already be cleared, so the activity is finished only if still
            // alive. The map entry is removed either way.
            if (appViewModel!!.activitiesByKey.get("pairActivity") != null) {
                val reference = appViewModel!!.activitiesByKey.get("pairActivity") as WeakReference<*>?
                if (reference != null) {
                    val activity = reference.get() as Activity?
                    if (activity != null) activity.finish()
                }

                appViewModel!!.activitiesByKey.remove("pairActivity")
            }
            Log.d("ApplicationViewModel", "finishPairActivity")
        }
        // Set before playback so the end of this one-shot run opens the drawer through the
        // listener.
        deviceNavPending = true
        binding.animationView1.setMinAndMaxFrame(
            page3EndFrame,
            pairEndFrame
        )
        binding.animationView1.setRepeatCount(0)
        binding.animationView1.playAnimation()
        pairingReady.set(false)
    }

    fun updatePageIndicators() {
        // Clamps the index. For example, with 3 pages, 5 becomes 2 and -1 becomes 0. With an empty
        // list the index becomes -1, no branch matches, and only the resets and setCurrentItem(-1)
        // run.
        if (currentPage >= guidePages.size - 1) currentPage = guidePages.size - 1
        else if (currentPage <= 0) currentPage = 0
        // These defaults are reset on every call. Page 3, and page 2 when it is the last page,
        // replace them with that_all and hide label1.
        binding.button2.setText(getText(R.string.next))
        binding.label1.setVisibility(View.VISIBLE)
        // Each page highlights one button at alpha 1.0 and dims the others to 0.38, in this order:
        // page 0 button3, page 1 button5, page 2 button4, page 3 button1.
        when (currentPage) {
            0 -> {
                binding.button3.setAlpha(1.0f)
                binding.button5.setAlpha(0.38f)
                binding.button4.setAlpha(0.38f)
                binding.button1.setAlpha(0.38f)
                if (loopEnabled == true) {
                    binding.animationView1.setMinAndMaxFrame(
                        page0StartFrame,
                        page0EndFrame
                    )
                    binding.animationView1.setRepeatCount(ValueAnimator.INFINITE)
                    binding.animationView1.playAnimation()
                }
            }

            1 -> {
                binding.button3.setAlpha(0.38f)
                binding.button5.setAlpha(1.0f)
                binding.button4.setAlpha(0.38f)
                binding.button1.setAlpha(0.38f)
                if (loopEnabled == true) {
                    binding.animationView1.setMinAndMaxFrame(
                        page1StartFrame,
                        page1EndFrame
                    )
                    binding.animationView1.setRepeatCount(ValueAnimator.INFINITE)
                    binding.animationView1.playAnimation()
                }
            }

            2 -> {
                binding.button3.setAlpha(0.38f)
                binding.button5.setAlpha(0.38f)
                binding.button4.setAlpha(1.0f)
                binding.button1.setAlpha(0.38f)
                if (loopEnabled == true) {
                    binding.animationView1.setMinAndMaxFrame(
                        page2StartFrame,
                        page2EndFrame
                    )
                    binding.animationView1.setRepeatCount(ValueAnimator.INFINITE)
                    binding.animationView1.playAnimation()
                }
                // Page 2 is the last page when there are exactly three pages.
                if (guidePages.size - 1 == 2) {
                    binding.button2.setText(getText(R.string.that_all))
                    binding.label1.setVisibility(View.INVISIBLE)
                }
            }

            3 -> {
                binding.button3.setAlpha(0.38f)
                binding.button5.setAlpha(0.38f)
                binding.button4.setAlpha(0.38f)
                binding.button1.setAlpha(1.0f)
                binding.button2.setText(getText(R.string.that_all))
                binding.label1.setVisibility(View.INVISIBLE)
                if (loopEnabled == true) {
                    binding.animationView1.setMinAndMaxFrame(
                        page3StartFrame,
                        page3EndFrame
                    )
                    binding.animationView1.setRepeatCount(ValueAnimator.INFINITE)
                    binding.animationView1.playAnimation()
                }
            }
        }
        // Moves the pager to the clamped index.
        binding.pager.setCurrentItem(currentPage)
    }

    override fun onResume() {
        super.onResume()
        if (introPending == true) {
            introPending = false
            // Plays the intro segment once. Its end triggers the pager setup in the listener.
            binding.animationView1.setMinAndMaxFrame(0, page0StartFrame)
            binding.animationView1.setRepeatCount(0)
            binding.animationView1.playAnimation()
        }
    }

    companion object {
        /**
         * Sizes and margins pass through DensityUtils.dpToPx. A null or 0 margin leaves the existing
         * margin untouched rather than clearing it. Views without MarginLayoutParams are not
         * changed at all.
         */
        @JvmStatic
        fun applyLayoutSize(
            guideActivity: BaseGuideActivity,
            v: View,
            w: Float,
            h: Float,
            l: Float? = 0.0f,
            r: Float? = 0.0f,
            t: Float? = 0.0f,
            b: Float? = 0.0f
        ) {
            val lp = v.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.width = DensityUtils.dpToPx(w)
                lp.height = DensityUtils.dpToPx(h)
                if (l != null && l != 0.0f) {
                    lp.leftMargin = DensityUtils.dpToPx(l)
                }

                if (r != null && r != 0.0f) {
                    lp.rightMargin = DensityUtils.dpToPx(r)
                }

                if (t != null && t != 0.0f) {
                    lp.topMargin = DensityUtils.dpToPx(t)
                }

                if (b != null && b != 0.0f) {
                    lp.bottomMargin = DensityUtils.dpToPx(b)
                }

                v.requestLayout()
            }
        }
    }
}
