/*
 * Update listener that moves the owner's titleView vertically by the animator's current Int value,
 * in pixels.
 */
package ui.banner

import android.animation.ValueAnimator

class TranslationUpdateListener(
    private val animator: ValueAnimator,
    private val owner: BannerHideAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails unless the animator runs on Int values.
        val value = animator.animatedValue as Int
        owner.binding.titleView.translationY = value.toFloat()
    }
}
