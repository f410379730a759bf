/*
 * Plays a running, success or failure Lottie animation on one view, each mapped to a raw resource.
 * setState either applies the animation at once or, while one is playing and stopAfterLoop is set,
 * lets the current loop finish. In that second case AnimationEndListener applies the stored state
 * when the loop ends, and the two share state and stopPending.
 */
package app.ui.feedback

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import io.mimi.sdk.ux.R
import com.airbnb.lottie.model.KeyPath

@Suppress("MagicNumber")
class LottieStateController(
    internal val imageView: LottieAnimationView,
    runningRes: Int = R.raw.mimi_lot_load,
    successRes: Int = R.raw.mimi_lot_check,
    failureRes: Int = R.raw.mimi_lot_cross
) {

    /**
     * This is the latest requested state; while it is null, the end listener does nothing.
     */
    internal var state: AnimationState? = null
    internal var stopPending = false

    val animationsByState: Map<AnimationState, Int> = mapOf(
        AnimationState.RUNNING to runningRes,
        AnimationState.SUCCESS to successRes,
        AnimationState.FAILURE to failureRes
    )

    private val listener = AnimationEndListener(this)

    init {
        // This check passes only while every enum constant has an entry in animationsByState, so
        // adding a constant without one makes construction fail.
        require(AnimationState.values().size == animationsByState.size) {
            "All States require a corresponding Image."
        }
    }

    @Suppress("detekt:ComplexMethod")
    internal fun applyAnimationForState(view: LottieAnimationView, state: AnimationState) {
        val res = animationsByState[state] ?: return
        view.setAnimation(res)
        // Tinting applies only when a state still uses its built-in resource; for example, passing
        // a custom successRes leaves SUCCESS untinted.
        val isDefault = when (state) {
            AnimationState.RUNNING -> animationsByState[AnimationState.RUNNING] == R.raw.mimi_lot_load
            AnimationState.SUCCESS -> animationsByState[AnimationState.SUCCESS] == R.raw.mimi_lot_check
            AnimationState.FAILURE -> animationsByState[AnimationState.FAILURE] == R.raw.mimi_lot_cross
        }
        // These are cleared before any new one is added, so the previous state's color listener
        // cannot keep recoloring the new animation.
        view.removeAllUpdateListeners()
        if (isDefault) {
            val color = getThemeColor(
                context = view.context,
                colorAttr = if (state == AnimationState.FAILURE) R.attr.mimiErrorColor else R.attr.mimiPrimaryTintColorNormal
            )
            /* the default animations are tinted with the theme's error color
             on failure and with the primary tint color otherwise. */
            view.addAnimatorUpdateListener(ColorUpdateListener(view, KeyPath("**"), color))
        }
        view.setRepeatCount(
            if (state.isContinuous) {
                LottieDrawable.INFINITE
            } else {
                0
            }
        )
        view.playAnimation()
    }

    fun setState(state: AnimationState, stopAfterLoop: Boolean) {
        val view = imageView
        this.state = state
        // For example, while RUNNING loops forever, setState(SUCCESS, true) sets the repeat count
        // to 0 so the loop ends, and the end listener then plays SUCCESS; a repeat call while
        // pending only updates state.
        if (view.isAnimating && stopAfterLoop && !stopPending) {
            view.removeAllUpdateListeners()
            stopPending = true
            view.setRepeatCount(0)
        } else {
            applyAnimationForState(view, state)
        }
        view.addAnimatorListener(listener)
    }

    enum class AnimationState {
        RUNNING,
        SUCCESS,
        FAILURE;

        /**
         * Only RUNNING repeats indefinitely, while SUCCESS and FAILURE play once.
         */
        internal val isContinuous by lazy { this == RUNNING }
    }
}
