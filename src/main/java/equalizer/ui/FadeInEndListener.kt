/*
 * Animator listener that runs its callback when the animation ends or is cancelled, so cleanup
 * runs either way.
 */
package equalizer.ui

import android.animation.Animator

internal class FadeInEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { callback() }
    override fun onAnimationCancel(animation: Animator) { callback() }
    override fun onAnimationRepeat(animation: Animator) {}
}
