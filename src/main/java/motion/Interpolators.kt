package motion

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/**
 * Shared easing curves for view animations.
 */
object Interpolators {

    /** Standard easing: quick start, long gentle settle. */
    @JvmField
    val STANDARD: Interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
}
