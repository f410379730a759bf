package banner

import android.animation.ValueAnimator
import ui.banner.BannerHideAnimator

/**
 * Moves the error banner of BaseActivity to the animator's current offset (0 is fully shown,
 * the negative height fully hidden).
 */
class BannerSlideListener(
    val animator: ValueAnimator,
    val controller: BannerHideAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        controller.binding.titleView.translationY = (animator.animatedValue as Int).toFloat()
    }
}
