package transition

import android.animation.Animator
import android.transition.ChangeImageTransform
import android.transition.TransitionValues
import android.view.ViewGroup

/**
 * Animates the image matrix of a shared ImageView between the two windows, while [enabled] is set.
 */
class SharedElementTransition : ChangeImageTransform() {

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (!enabled) {
            return null
        }
        return super.createAnimator(sceneRoot, startValues, endValues)
    }

    companion object {
        /**
         * Screens set this before building their shared element transition set.
         */
        @JvmField
        var enabled = false
    }
}
