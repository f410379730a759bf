/*
 * Slides the banner's titleView upward and then hides it. hideWithDelay builds a 300 ms
 * ValueAnimator that runs from 0 to the negative offset given by measureHiddenOffset and hands
 * each frame to BannerSlideListener. When the animation ends, it sets the view model's visible
 * field to 8 and clears animating.
 */
package ui.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import banner.BannerSlideListener
import motion.Interpolators
import ui.binding2.PanelBinding

class BannerHideAnimator(
    val viewModel: BannerViewModel,
    val binding: PanelBinding
) {
    /**
     * Volatile, so a write on one thread is seen by other threads; reset to false when a hide
     * finishes.
     */
    @Volatile
    var animating = false
    @Volatile
    var cachedOffset = 0

    @SuppressLint("RestrictedApi")
    fun hideWithDelay(delayMs: Int) {
        val hideAnimator = ValueAnimator()
        val measuredHeight = measureHiddenOffset()
        hideAnimator.setIntValues(0, measuredHeight)
        hideAnimator.interpolator = Interpolators.STANDARD
        hideAnimator.duration = 300L
        hideAnimator.addUpdateListener(
            BannerSlideListener(hideAnimator, this)
        )
        hideAnimator.startDelay = delayMs.toLong()
        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                viewModel.visible.set(8)
                animating = false
            }
        })
        hideAnimator.start()
    }

    // Negative height of the measured view, cached after the first measurement
    fun measureHiddenOffset(): Int {
        // A measured height of 0 leaves the cache at 0, so the view is measured again on the next
        // call. For example, a 48 px height caches -48, and the animation then runs from 0 to -48.
        if (cachedOffset == 0) {
            val wSpec = View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
            val hSpec = View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.AT_MOST)
            binding.titleView.measure(wSpec, hSpec)
            cachedOffset = -binding.titleView.measuredHeight
        }
        return cachedOffset
    }
}
