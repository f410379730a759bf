/*
 * After a 300 ms pause, plays a one-second animation on the main thread. It slides layoutFooter
 * toward imageRight and layoutBottom toward imageLeft, and scales up imageBottom and imageCenter.
 * When it ends, it shows the footer text, title, main button and animation view. All positions are
 * read once before the animator starts. Each frame multiplies the captured gaps by an eased
 * fraction of progress, using one cubic curve for the footer pair and another for the bottom pair.
 */
package app.pair

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import androidx.core.animation.addListener
import app.databinding.PairActivityBindingBase
import com.taltato.telrolio.pair.BasePairActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class MoveEarCoroutine(private val activity: BasePairActivity) {
    suspend fun moveEar() {
        // Suspends without blocking a thread, and the view positions below are sampled only after
        // this pause has passed.
        delay(300L)
        withContext(Dispatchers.Main) {
            val binding = activity.binding as PairActivityBindingBase
            // These x and y values are captured once and stay fixed for the whole animation, so
            // layout changes made after this point do not retarget the motion.
            val rightEarEndTranslateX = binding.imageRight.x
            val rightEarEndTranslateY = binding.imageRight.y
            val leftEarStartTranslateX = binding.layoutFooter.x
            val leftEarStartTranslateY = binding.layoutFooter.y
            val rightEarEndTranslateX2 = binding.imageLeft.x
            val rightEarEndTranslateY2 = binding.imageLeft.y
            val leftEarStartTranslateX2 = binding.layoutBottom.x
            val leftEarStartTranslateY2 = binding.layoutBottom.y
            // Both curves map 0 to 0 and 1 to 1, so every view starts unmoved and unscaled and
            // reaches its full offset and scale exactly when progress reaches 1.
            val leftEarTranslateInterpolator = PathInterpolator(0.18f, 0.0f, 0.42f, 1.0f)
            val leftEarScaleInterpolator = PathInterpolator(0.33f, 0.0f, 0.54f, 1.0f)
            val animator =
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 1000
                    // Linear timing keeps animatedValue equal to the elapsed fraction, and all
                    // easing comes from the two path interpolators applied in the update listener.
                    interpolator = LinearInterpolator()
                    addListener(
                        onStart = {
                            // Do nothing when the animation starts
                        },
                        onEnd = {
                            binding.textFooter.visibility = View.VISIBLE
                            binding.textTitle.visibility = View.VISIBLE
                            binding.buttonMain.visibility = View.VISIBLE
                            binding.animationView.visibility = View.VISIBLE
                        },
                    )
                    addUpdateListener { animator ->
                        val progress = animator.animatedValue as Float
                        val leftEarBlueFactor2 = leftEarTranslateInterpolator.getInterpolation(progress)

                        // Left Ear Translate
                        val leftTranslateX = (rightEarEndTranslateX - leftEarStartTranslateX) * leftEarBlueFactor2
                        val leftTranslateY = (rightEarEndTranslateY - leftEarStartTranslateY) * leftEarBlueFactor2
                        // At progress 1 the factor is 1, so the translation equals the full gap
                        // from layoutFooter to imageRight captured before the start; at progress 0
                        // it is zero.
                        binding.layoutFooter.translationX = leftTranslateX
                        binding.layoutFooter.translationY = leftTranslateY
                        // scale
                        val leftEarScaleFactorBlue = leftEarTranslateInterpolator.getInterpolation(progress)
                        // This uses the same curve and progress as the translation, so imageBottom
                        // grows from 1 to 4.5617979 horizontally and 4.5899282 vertically in step
                        // with the footer's movement.
                        binding.imageBottom.scaleX = 1f + 3.5617979f * leftEarScaleFactorBlue
                        binding.imageBottom.scaleY = 1f + 3.5899282f * leftEarScaleFactorBlue

                        // layoutBottom and imageCenter follow the second curve, so their timing
                        // differs from the footer pair while still starting and ending together.
                        val leftEarScaleFactor2 = leftEarScaleInterpolator.getInterpolation(progress)
                        // Right Ear Translate
                        val rightTranslateX = (rightEarEndTranslateX2 - leftEarStartTranslateX2) * leftEarScaleFactor2
                        val rightTranslateY = (rightEarEndTranslateY2 - leftEarStartTranslateY2) * leftEarScaleFactor2
                        binding.layoutBottom.translationY = rightTranslateY
                        binding.layoutBottom.translationX = rightTranslateX
                        // scale

                        val rightEarScaleFactorBlue = leftEarScaleInterpolator.getInterpolation(progress)
                        // At progress 1 imageCenter reaches a scale of 3.988764 horizontally and
                        // 4.0143886 vertically, growing from 1 along the second curve.
                        binding.imageCenter.scaleX = 1f + 2.988764f * rightEarScaleFactorBlue
                        binding.imageCenter.scaleY = 1f + 3.0143886f * rightEarScaleFactorBlue
                    }
                }
            animator.start()
        }
    }
}
