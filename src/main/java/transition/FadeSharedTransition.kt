package transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * Fades a shared element from its alpha in the start scene to its alpha in the end scene.
 */
class FadeSharedTransition : Transition() {

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[ALPHA] = transitionValues.view.alpha
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[ALPHA] = transitionValues.view.alpha
    }

    /**
     * Nothing runs when either scene lacks the view or both alphas are equal.
     */
    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }
        val from = startValues.values[ALPHA] as Float
        val to = endValues.values[ALPHA] as Float
        if (from == to) {
            return null
        }
        return ObjectAnimator.ofFloat(endValues.view, View.ALPHA, from, to)
    }

    companion object {
        private const val ALPHA = "transition:fadeShared:alpha"
    }
}
