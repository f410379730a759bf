/*
 * Open EQWaveformView that fixes its colors to resources, turns off dots and wave clipping, and
 * sizes its dot and track radii in proportion to the screen. The init block runs after the
 * superclass constructor in either constructor and sets radio from the screen metrics and scale
 * from the display density. The radius getters then convert small base sizes through toScaledPx.
 * Colors and the two flags are final, while radii and text height can still be overridden.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.taltato.util.R
import app.text.DisplayUtils
import util.screenMetrics

open class ShareWaveView : EQWaveformView {
    constructor(context: Context) : this(context, null)

    var radio: Float

    var scale = 0f

    init {
        val dimensionPair = screenMetrics(context)
        val maxWidth: Int = ((dimensionPair.first -
                DisplayUtils.getStatusBarHeight(context.resources)) / dimensionPair.second).toInt()
        scale = context.resources.displayMetrics.density
        // radio is maxWidth relative to MAX_WIDTH, so a maxWidth of 460 gives 0.5 and 920 gives 1.
        radio = maxWidth * 1.0f / MAX_WIDTH
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    final override fun getWaveColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_3306080A)
    }

    final override fun getBaseColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_40FFFFFF)
    }

    final override fun getTrackColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_0AFFFFFF)
    }

    final override fun getProgressColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_CCF0F2F2)
    }

    final override fun getHighlightColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_3306080A)
    }

    final override fun getDotColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_CCF0F2F2)
    }

    final override fun getTextColor(): Int {
        return ContextCompat.getColor(context, R.color.nt_CC1B1D1F)
    }

    override fun getRadius(): Float {
        return toScaledPx(DOT_SIZE).toFloat()
    }

    override fun getInRadius(): Float {
        return toScaledPx(IN_TRACK_SIZE).toFloat()
    }

    override fun getOutRadius(): Float {
        return toScaledPx(OUT_TRACK_SIZE).toFloat()
    }

    override fun getTextHeight(): Int {
        return 0
    }

    final override fun shouldDrawDots(): Boolean {
        return false
    }

    final override fun shouldClipWaves(): Boolean {
        return false
    }

    fun toScaledPx(size: Int): Int {
        // Scales a base size by radio and density and rounds: with radio 0.5 and density 2,
        // DOT_SIZE 4 gives 0.5 * 4 * 2 + 0.5 = 4.5, returned as 4.
        return (radio * size * scale + 0.5f).toInt()
    }

    companion object {
        private const val MAX_WIDTH = 920

        private const val DOT_SIZE = 4

        private const val IN_TRACK_SIZE = 1

        private const val OUT_TRACK_SIZE = 2
    }
}
