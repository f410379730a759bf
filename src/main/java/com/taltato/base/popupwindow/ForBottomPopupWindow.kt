/*
 * Shows a full-screen PopupWindow whose content panel slides up from the bottom of the activity,
 * hosting a data-binding layout inside a shared base layout; the user closes it by tapping the
 * dimmed area, pressing back or dragging the panel down. show inflates and binds once, registers a
 * back callback, observes the host activity, then animates the panel in. Each close gesture goes
 * through dismissWithReason; when that returns true, tearDown animates the panel out and dismisses
 * the window 220 ms later. The class is also its own LifecycleOwner, moving its registry to
 * STARTED once shown and to DESTROYED on teardown, and drag callbacks from the sliding view resize
 * or translate the panel and redraw the dim.
 */
package com.taltato.base.popupwindow

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SearchView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import anim.Animations
import com.taltato.base.wiget.SlidingBlackView
import com.taltato.telrolio.equalizer.dialog.ShareDialog
import com.taltato.util.R
import app.text.DisplayUtils
import java.lang.ref.WeakReference

open class ForBottomPopupWindow<B : ViewDataBinding> (
            layoutRes: Int,
) : PopupWindow.OnDismissListener, SlidingBlackView.SlidingListener, LifecycleOwner,
    DefaultLifecycleObserver {

    /**
     * Inflates layoutRes through DataBindingUtil with no binding component; show calls it once,
     * unattached, before the root is placed into the base layout.
     */
    val bindingInflater:  (LayoutInflater, ViewGroup?, Boolean) -> B = { inflater, parent, attach ->
        DataBindingUtil.inflate(inflater, layoutRes, parent, attach, null)
    }

    /**
     * Guards show against a second display and tearDown against repeating. It is set before the
     * window is built and cleared by tearDown, onDismiss or a failed show.
     */
    var attached = false
    var popupWindow: PopupWindow? = null
    var rootView: View? = null
    var contentLayout: RelativeLayout? = null
    var childrenContainer: LinearLayout? = null
    var slidingView: SlidingBlackView? = null
    var binding:B? = null

    /**
     * Panel height captured at each drag start; applyHeight measures translations against it.
     */
    var currentHeight = 0
    /**
     * Full panel height, taken from the first drag or from resetHeight. It caps upward drags at a
     * third of itself and is the reference for the dim, which is skipped while it is 0.
     */
    var expandedHeight = 0
    /**
     * Background dim alpha when the panel is fully visible; smaller visible heights scale it down
     * proportionally.
     */
    var dimAlpha = 0.6f

    var animateOnShow = true
    var dismissible = true
    var outsideTouchable = false
    /**
     * Receives the close reason from dismissWithReason: 0 for a tap outside the panel, 1 for back,
     * 2 for a drag down.
     */
    var onStateChanged: ((Int) -> Unit)? = null
    var closeListener: SearchView.OnCloseListener? = null
    val bindCallback: ((Activity, PopupWindow, B) -> Unit)? = null

    /**
     * Created in show and removed and nulled by onDismiss, tearDown or a failed show, so each new
     * show registers a fresh one.
     */
    var backPressCallback: OnBackPressedCallback? = null
    var activityRef: WeakReference<ComponentActivity>? = null
    val lifecycleRegistryLazy = lazy { LifecycleRegistry(this) }
    val lifecycleRegistry: LifecycleRegistry
        get() = lifecycleRegistryLazy.value

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }


    final override fun onSlideMove(startY: Float, currentY: Float) {
        // Positive when dragging up. Example: with expandedHeight 900, a 500 px upward drag gives
        // delta 500, which is capped to 300.
        val delta = (startY - currentY).toInt()
        val limitedDelta =
            if (expandedHeight != 0 && delta >= expandedHeight / 3) {
                expandedHeight / 3
            } else {
                delta
            }
        // Dragging down moves the panel by translation rather than shrinking it. applyHeight with
        // animate gives translationY = currentHeight - (currentHeight + delta) = -delta, so a 120
        // px drag shifts the panel 120 px down, and the dim follows the visible part.
        if (currentY > startY) {
            applyHeight(currentHeight + limitedDelta, animate = true)
            updateDimAlpha(true)
        } else {
            // Dragging up changes the real layout height, by at most a third of the expanded
            // height.
            applyHeight(currentHeight + limitedDelta)
            updateDimAlpha()
        }
    }

    final override fun onSlideStart() {
        // expandedHeight is recorded only on the first drag, unless resetHeight replaces it.
        if (expandedHeight == 0) {
            expandedHeight = contentLayout?.height ?: 0
        }
        currentHeight = contentLayout?.height ?: 0
    }

    final override fun onSlideEnd(startY: Float, currentY: Float) {
        val delta = startY - currentY
        var effectiveDelta = delta
        if (expandedHeight != 0) {
            effectiveDelta = minOf(delta, (expandedHeight / 3).toFloat())
        }

        // A downward drag closes the panel when it is longer than a tenth of the starting height:
        // with currentHeight 800, a 100 px drag closes it but a 60 px drag does not.
        if (effectiveDelta <= 0 && -effectiveDelta > currentHeight / 10) {
            // 2: dismissed by sliding down
            if (dismissWithReason(2)) {
                tearDown()
            }
            // Whether or not tearDown ran, the layout height is then set to currentHeight minus
            // the drag distance.
            val finalDelta = (currentY - startY).toInt()
            applyHeight(currentHeight - finalDelta, animate = false)
        } else if (startY > currentY) {
            Animations.animate(
                floatArrayOf(effectiveDelta, 0f),
            ) {
                val value = it
                applyHeight(currentHeight + value.toInt())
                updateDimAlpha()
            }
        } else {
            // A short downward release, such as 60 px, feeds -60 toward 0 into a translation,
            // moving the panel back up to its resting position.
            Animations.animate(
                floatArrayOf(effectiveDelta, 0f),
            ) {
                val value = it
                applyHeight(currentHeight + value.toInt(), animate = true)
                updateDimAlpha(true)
            }
        }
    }

    final override fun onSlideCancel() {
    }

    open fun onBind(activity: Activity, window: PopupWindow, bind: B) {
        bindCallback?.invoke(activity, window, bind)
    }

    open fun onShown() {}

    open fun onBeforeDismiss() {}

    fun createPopupWindow(inflater: LayoutInflater, binding: B): PopupWindow {
        // Builds the window from the shared base layout: ll_content is the panel, addChildrenView
        // receives the binding root and sbv reports drags.
        rootView = inflater.inflate(R.layout.dialog_base, null, false).apply {
            contentLayout = findViewById(R.id.ll_content)
            childrenContainer = findViewById(R.id.addChildrenView)
            slidingView = findViewById(R.id.sbv)
            // A clickable panel consumes its own taps, so only taps on the surrounding root reach
            // the outside-tap close below.
            contentLayout?.isClickable = true
            // For ShareDialog both the container and the binding root fill the panel; other
            // bindings are added without explicit params.
            if(this@ForBottomPopupWindow is ShareDialog){
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    )
                childrenContainer?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                    it.layoutParams = layoutParams
                }
                childrenContainer?.addView(binding.root, params)
            }else {
                childrenContainer?.addView(binding.root)
            }
            val screenParams =inflater.context?.let { DisplayUtils.getScreenInfo(it) }
            // densityDpi holds the result of getNavigationBarHeight and is subtracted from the
            // screen width below.
            val densityDpi = inflater.context?.resources?.let { DisplayUtils.getNavigationBarHeight(it) } ?: 0
            val displayMetrics =inflater.context?.let { DisplayUtils.getScreenInfo(it) }

            val width = displayMetrics?.second?.toInt() ?: 0

            val density = displayMetrics?.third ?: 1.0f
            val availableDp = ((width - densityDpi) / density).toInt()
            val refWidth = 920

            // Bottom padding scales a 26 dp base by the available width in dp over a reference of
            // 920. Example: a width of 1080 px, a densityDpi of 0 and a density of 2.75 give
            // availableDp 392 and a scale of about 0.43, so a padding of about 72 px becomes about
            // 30 px after truncation.
            val scale = (availableDp * 1.0f) / refWidth

            val defaultPadding = context?.let { DisplayUtils.dpToPxRounded(it, 26.0f) } ?: 0

            val basePadding = defaultPadding * scale

            val hasNavigationBar =
                inflater.context?.resources?.let { DisplayUtils.hasNavigationBar(it) }
                    ?: false

            val navigationBarHeight =
                inflater.context?.resources?.let { DisplayUtils.getNavigationBarHeight(it) }
                    ?: 0

            // The navigation-bar height is added only when the first value from getScreenInfo is
            // false, a navigation bar is reported and its height is positive.
            val finalPadding =
                if (screenParams?.first == true ||
                    !hasNavigationBar ||
                    navigationBarHeight <= 0
                ) {
                    basePadding
                } else {
                    basePadding + navigationBarHeight
                }


            contentLayout?.setPadding(0, 0, 0, finalPadding.toInt())
            // The drag listener is attached only if dismissible is true when the window is built,
            // so later changes to dismissible neither add nor remove closing by drag.
            if (dismissible) {
                slidingView?.setSlidingListener(this@ForBottomPopupWindow)
            }
            // Outside taps close the panel only when dismissible is true; both the callbacks and
            // tearDown depend on it.
            setOnClickListener {
                if (dismissible) {
                    if (dismissWithReason(0)) {
                        tearDown()
                    }
                }
            }
        }

        // -1 is MATCH_PARENT, so the root covers the whole window and its background serves as the
        // dim.
        return PopupWindow(rootView, -1, -1).apply {
            isFocusable = true
            setOnDismissListener(this@ForBottomPopupWindow)
        }
    }

    /**
     * Runs whenever the PopupWindow closes, including the delayed dismiss from tearDown. It frees
     * show for reuse but leaves the lifecycle state and the activity observer as they are.
     */
    override fun onDismiss() {
        attached = false
        backPressCallback?.remove()
        backPressCallback = null
    }

    /**
     * Runs onBeforeDismiss, closeListener and onStateChanged in that order even when dismissible
     * is false, since the back callback calls it unconditionally. The return value tells the
     * caller whether to call tearDown.
     */
    open fun dismissWithReason(reason: Int): Boolean {
        onBeforeDismiss()
        closeListener?.onClose()
        onStateChanged?.invoke(reason)
        return dismissible
    }

    /**
     * The back callback is always removed, but the rest returns early when not attached, so a
     * second call after the first only removes the callback.
     */
    @Synchronized
    fun tearDown() {
        backPressCallback?.remove()
        backPressCallback = null

        if (!attached) return

        try {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        } catch (e: Exception) {
            // Ignore lifecycle state exception
        }

        // Remove lifecycle observer
        activityRef?.get()?.lifecycle?.removeObserver(this)
        activityRef = null

        attached = false

        // The panel slides down by its own height over 220 ms, and the window is dismissed after
        // the same delay, so the exit animation finishes before the window goes away.
        contentLayout?.let { view ->
            view.post {
                view.animate().translationY(view.height.toFloat()).setDuration(220).start()
            }
        }
        rootView?.postDelayed({ popupWindow!!.dismiss() }, 220)
    }

    /**
     * With animate, height becomes a translation relative to currentHeight: currentHeight 800 and
     * height 700 give translationY 100. Otherwise height, including WRAP_CONTENT, is written into
     * the layout params.
     */
    fun applyHeight(
        height: Int,
        animate: Boolean = false,
    ) {
        if (animate) {
            contentLayout?.translationY = (currentHeight - height).toFloat()
        } else {
            contentLayout?.layoutParams?.let { params ->
                params.height = height
                contentLayout?.layoutParams = params
            }
        }
    }

    fun updateDimAlpha(isTranslation: Boolean = false) {
        // With isTranslation, the current translation is subtracted from the measured height to
        // get the visible part.
        val height =
            if (isTranslation) {
                (contentLayout?.measuredHeight ?: 0) - (contentLayout?.translationY?.toInt() ?: 0)
            } else {
                contentLayout?.measuredHeight ?: 0
            }
        val totalHeight = expandedHeight
        if (totalHeight == 0 || height > totalHeight) return
        // factor runs from -1 to 0, so alpha equals dimAlpha times visible height over
        // expandedHeight: 600 of 900 visible gives 0.4, drawn as black with alpha 102.
        val factor = (height - totalHeight).toFloat() / totalHeight
        val alpha = dimAlpha + factor * dimAlpha
        rootView?.setBackgroundColor(Color.argb((alpha * 255).toInt(), 0, 0, 0))
    }

    /**
     * Returns the panel to wrap-content and, in a runnable posted to the panel, records its
     * measured height as expandedHeight.
     */
    fun resetHeight() {
        applyHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        contentLayout?.post(
            Runnable {
                contentLayout?.let {
                    expandedHeight = it.measuredHeight
                }
            },
        )
    }

    @Synchronized
    fun show(activity: ComponentActivity) {
        // Ignored while the activity is finishing or this window is already attached.
        if (activity.isFinishing || attached) return

        activityRef = WeakReference(activity)

        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        attached = true
        // Create popup if needed
        if (popupWindow == null) {
            // The window and binding are built and bound only on the first show; later shows reuse
            // them and do not call onBind again.
            val inflater = activity.layoutInflater
            binding = bindingInflater.invoke(inflater, null, false)
            popupWindow =
                createPopupWindow(
                    activity.layoutInflater,
                    binding!!,
                ).apply {
                    // With clipping disabled the window may extend past the screen edges.
                    setClippingEnabled(false)
                }
            // The root takes focus while the window itself is made non-focusable, overriding the
            // isFocusable set in createPopupWindow.
            rootView?.setFocusable(true)
            popupWindow?.setFocusable(false)
            onBind(activity, popupWindow!!, binding!!)
        }

        // Set up back press handling


        if (backPressCallback == null) {
            // The back callback and the activity observer are registered together, only when no
            // callback exists yet. Back always calls dismissWithReason(1), and tearDown follows
            // only if it returns true.
            backPressCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // 1: dismissed by back press
                        if (dismissWithReason(1)) {
                            tearDown()
                        }
                    }
                }
            activity.lifecycle.addObserver(this)

            activity.onBackPressedDispatcher.addCallback(backPressCallback!!)
        }

        // Show the popup
        popupWindow?.setOutsideTouchable(false)
        // The panel is hidden and set to wrap-content before showing, so its height is known in
        // the posted step. There it starts one height below its place, becomes visible and slides
        // up over 220 ms.
        contentLayout?.setVisibility(View.INVISIBLE)
        applyHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        try {
            popupWindow?.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)

            contentLayout?.let { view ->
                view.post {
                    view.translationY = view.height.toFloat()
                    view.visibility = View.VISIBLE
                    view.animate().translationY(0f).setDuration(220).start()
                }
            }
            // The window is made touchable 220 ms after showing, matching the slide-in.
            rootView?.postDelayed(
                {
                    popupWindow?.isTouchable = true
                },
                220,
            )

            // Observers of this owner see STARTED only after a successful show; onShown follows.
            lifecycleRegistry.currentState = Lifecycle.State.STARTED

            onShown()
        } catch (e: Exception) {
            // A failed show undoes attached, the back callback and the activity observer, leaving
            // the lifecycle at CREATED.
            e.printStackTrace()
            attached = false
            backPressCallback?.remove()
            backPressCallback = null
            activity.lifecycle.removeObserver(this)
        }
    }


    // LifecycleOwner implementations
    final override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // LifecycleObserver implementation
    final override fun onCreate(owner: LifecycleOwner) {}

    /**
     * When the host activity starts again while the window shows, re-adding the callback makes it
     * the most recently added, which the dispatcher consults first.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (isPopupShowing && backPressCallback != null) {
            activityRef?.get()?.onBackPressedDispatcher?.addCallback(backPressCallback!!)
        }
    }

    final override fun onResume(owner: LifecycleOwner) {}

    final override fun onPause(owner: LifecycleOwner) {}

    final override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * False when the window was never created.
     */
    val isPopupShowing: Boolean
        get() = popupWindow?.isShowing ?: false

}
