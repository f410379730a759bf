/*
 * Shows a person's personalization results by inflating a layout into this frame and wiring a
 * throttled click on its disclaimer button. setPersonalizationLevels passes the same levels to two
 * child views: the sound level bars, which it animates, and the optimal sound line.
 */
package io.mimi.sdk.testflow.results

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import testflow.results.ui.DisclaimerAction
import app.animation.SoundLevelResetListener
import databinding.MimiViewPersonalizationResultsBinding
import helpers.ScalesHelper
import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.testflow.R
import app.ui.feedback.ViewHelper

class PersonalizationResultsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        const val INITIAL_STATE = 0
    }

    internal val scaleHelper = ScalesHelper(7)

    private lateinit var binding: MimiViewPersonalizationResultsBinding

    init {
        // Inflated without attaching and then added by hand, so the binding is bound to the
        // inflated child itself.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.mimi_view_personalization_results, this, false)
        addView(view)
        binding = MimiViewPersonalizationResultsBinding.bind(view)
        with(ViewHelper) {
            binding.disclaimerBtn.setThrottledClickAction(DisclaimerAction(this@PersonalizationResultsView))
        }
    }

    /**
     * Levels and the animated flag are set before start(), so the first frame draws the new bars.
     * Each call starts a fresh one-second animator.
     */
    internal fun setPersonalizationLevels(levels: List<PersonalizationLevelsItem>) = with(binding) {
        soundLevelBars.levels = levels
        soundLevelBars.animated = true
        ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                // Setting animationProgress does not redraw the bars by itself, so each frame
                // calls invalidate() explicitly.
                soundLevelBars.animationProgress = animatedValue as Float
                soundLevelBars.invalidate()
            }
            addListener(SoundLevelResetListener(soundLevelBars))
            start()
        }
        optimalSoundLine.levels = levels
    }
}
