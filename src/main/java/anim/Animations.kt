package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/**
 * Value animations shared by the screens, and two display settings reset by the application.
 */
object Animations {

    /**
     * Screen transition style; 0 is the default transition.
     */
    var transitionType = 0

    /**
     * The theme last applied, -1 when none is cached.
     */
    var cachedTheme = -1

    /**
     * Animates through values over duration ms (300 ms, the ValueAnimator default, when not given)
     * and passes every animated value to doOnUpdate. Returns the started animator.
     */
    fun animate(values: FloatArray, duration: Long = 300L, doOnUpdate: (Float) -> Unit): ValueAnimator =
        animate(values, duration, doOnUpdate, {}, {})

    /**
     * As above; doOnEnd runs when the animation ends normally, doOnCancel when it is cancelled.
     */
    fun animate(
        values: FloatArray,
        duration: Long,
        doOnUpdate: (Float) -> Unit,
        doOnEnd: () -> Unit,
        doOnCancel: () -> Unit
    ): ValueAnimator {
        val animator = ValueAnimator.ofFloat(*values)
        animator.duration = duration
        animator.addUpdateListener { doOnUpdate(it.animatedValue as Float) }
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
                doOnCancel()
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!cancelled) {
                    doOnEnd()
                }
            }
        })
        animator.start()
        return animator
    }
}
