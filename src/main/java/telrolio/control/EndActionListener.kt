package telrolio.control

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs [action] when the animation ends.
 */
class EndActionListener(private val action: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        action()
    }
}
