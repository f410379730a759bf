package app.animation

import android.animation.TimeInterpolator
import motion.Interpolators

/**
 * The card widget's easing for its press pulse and noise-mode cross-fade: the standard curve.
 */
class InterpolatorProps : TimeInterpolator by Interpolators.STANDARD
