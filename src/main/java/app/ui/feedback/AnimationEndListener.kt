/*
 * Finishes a deferred state change for a LottieStateController: when a playing animation ends
 * while a stop is pending, it clears the flag and any update listeners, then plays the stored
 * state's animation.
 */
package app.ui.feedback

import android.animation.Animator

class AnimationEndListener(
    private val controller: LottieStateController
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        val state = controller.state ?: return
        val view = controller.imageView

        // Only setState sets this flag, and it is cleared before replaying, so later animation
        // ends do nothing.
        if (controller.stopPending) {
            controller.stopPending = false
            view.removeAllUpdateListeners()
            controller.applyAnimationForState(view, state)
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }
}
