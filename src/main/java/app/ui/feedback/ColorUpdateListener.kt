/*
 * Re-applies a single-colour filter to the chosen Lottie layers on every animation frame.
 */
package app.ui.feedback

import android.animation.ValueAnimator
import android.graphics.ColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Tints the layers under keyPath with color as the animation runs.
 */
class ColorUpdateListener(
    private val view: LottieAnimationView,
    private val keyPath: KeyPath,
    private val color: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Each frame builds a new SimpleColorFilter and callback and adds them again for the same
        // key path and property; the colour stays the same on every frame.
        view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, LottieValueCallback<ColorFilter>(SimpleColorFilter(color)))
    }
}
