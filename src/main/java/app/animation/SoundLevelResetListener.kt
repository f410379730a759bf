/*
 * Turns off the bars view's animated flag once the animation it listens to ends.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import io.mimi.sdk.testflow.results.personalization.SoundLevelBarsView

class SoundLevelResetListener internal constructor(private val barsView: SoundLevelBarsView) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        barsView.animated = false
    }
}
