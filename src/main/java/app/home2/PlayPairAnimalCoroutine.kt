/*
 * Plays a two-stage reveal on the main thread. First comes a 200 ms battery fade-in that also
 * reports progress to a HomeContract activity. Then, 50 ms later, the bubble fades and slides in
 * over 800 ms. Both stages share one interpolator and are skipped when the fragment is detached or
 * has no activity.
 */
package app.home2

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import contract.HomeContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun playPairAnimalCoroutine(fragment: HomeFragment, interpolator: PathInterpolator) {
    withContext(Dispatchers.Main) {
        if (!fragment.isDetached && fragment.activity != null) {
            fragment.setBubbleAlpha(0f)
            // The bubble starts hidden at zero offset, so the second stage animates from a known
            // start.
            fragment.setBubbleOffset(0f)

            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                this.interpolator = interpolator
                addUpdateListener { anim ->
                    val value = anim.animatedValue as Float
                    fragment.setBatteryAlpha(value)
                    (fragment.activity as? HomeContract)?.onAnimationProgress(value)
                }
                start()
            }
        }
    }

    // The delay counts from starting the first animator, which returns at once, so the two stages
    // overlap.
    delay(50)
    withContext(Dispatchers.Main) {
        if (!fragment.isDetached && fragment.activity != null) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                this.interpolator = interpolator
                addUpdateListener { anim ->
                    val value = anim.animatedValue as Float
                    // This is checked again on every frame, since the 800 ms animator can outlive
                    // the fragment's attachment.
                    if (!fragment.isDetached && fragment.activity != null) {
                        fragment.setBubbleAlpha(value)
                        // The offset grows linearly, for example 0.5 gives 22.5, reaching 45 at
                        // the end.
                        fragment.setBubbleOffset(value * 45f)
                    }
                }
                start()
            }
        }
    }
}
