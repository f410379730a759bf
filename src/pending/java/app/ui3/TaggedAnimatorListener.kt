/*
 * A single ValueAnimator update listener that picks a target type from an integer tag and casts
 * target to it. Tags 0 to 2 read the animated value as Float, and tag 3 passes Int values to a
 * callback. Any other tag sets an EQSeekBar's progress from an Int.
 */
package app.ui3

import android.animation.ValueAnimator
import com.google.android.material.textfield.c_2
import com.taltato.base.wiget.radar.EQSeekBar
import v4.AnimatedBackground

class TaggedAnimatorListener(
    val target: Any,
    val tag: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (tag) {
            // If the tag and target do not match, this throws ClassCastException on the first
            // update.
            0 -> (target as AnalyticsHub).onAnimatedValue(animator.animatedValue as Float)
            1 -> {
                (target as AnimatedBackground).let {
                    val colorDrawable = AnimatedBackground.colorDrawable
                    val value = animator.animatedValue as Float
                    // A Float from 0 to 1 maps onto drawable alpha 0 to 255; 0.5 gives 127.5,
                    // which truncates to 127.
                    it.drawable.alpha = (value * 255).toInt()
                    it.alpha = value
                }
            }
            2 -> {
                (target as c_2).let { delegate ->
                    val value = animator.animatedValue as Float
                    delegate.d.scaleX = value
                    delegate.d.scaleY = value
                }
            }

            3 -> {
                val value = animator.animatedValue
                // Values that are not Int are skipped here, while the else branch casts without
                // checking.
                if (value is Int) {
                    (target as Function1<Int, Unit>).invoke(value)
                }
            }

            else -> {
                val value = animator.animatedValue as Int
                (target as EQSeekBar).apply {
                    progress = value
                }
            }
        }
    }
}
