/*
 * Draws an equalizer response curve and its band markers, spreading log frequency across the width
 * and gain, clamped to ±12 dB, down the height. To animate a change, the old lists are filled,
 * isAnimating is set and changeAnimation is started on the view. Each frame then stores its
 * progress, which current() uses in onDraw to blend every old point toward the new one until
 * progress reaches 1 and isAnimating clears. Colours, radii, the bottom strip and the dot and clip
 * switches are open hooks, so subclasses can restyle the drawing without changing onDraw.
 */
package com.taltato.base.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import com.taltato.util.R

/**
 * The frequency response of the advanced equalizer. curveData holds (log10 frequency, gain dB)
 * pairs from 20 Hz to 20 kHz and pointList the bands' (log10 frequency, gain) pairs. The curve is
 * drawn over a 0 dB base line, filled towards it, with a track and a dot at each band; the band
 * at selectedIndex is highlighted. While isAnimating, changeAnimation moves the curve from
 * lastCurveData and lastPointList to the new lists.
 */
open class EQWaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val curveData = ArrayList<Pair<Float, Float>>()
    val pointList = ArrayList<Pair<Float, Float>>()
    val lastCurveData = ArrayList<Pair<Float, Float>>()
    val lastPointList = ArrayList<Pair<Float, Float>>()

    var isAnimating = false
    var selectedIndex = -1
    val changeAnimation: Animation = ChangeAnimation()

    /**
     * Share of the way from the old points to the new ones; ChangeAnimation sets it each frame and
     * reset puts it back to 1.
     */
    private var progress = 1f
    private var topGradient: LinearGradient? = null
    private var bottomGradient: LinearGradient? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        changeAnimation.duration = 300L
    }

    open fun getWaveColor(): Int = ContextCompat.getColor(context, R.color.nt_33F0F2F2_3306080A)

    open fun getBaseColor(): Int = ContextCompat.getColor(context, R.color.nt_1AF0F2F2_1A06080A)

    open fun getTrackColor(): Int = ContextCompat.getColor(context, R.color.nt_1AF0F2F2_1A06080A)

    open fun getProgressColor(): Int = ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A)

    open fun getHighlightColor(): Int = ContextCompat.getColor(context, R.color.nt_red_700)

    open fun getDotColor(): Int = ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A)

    open fun getTextColor(): Int = ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A)

    /**
     * Dot radius, also kept as a margin on every side so dots at the edges are not cut off.
     */
    open fun getRadius(): Float = 4f * resources.displayMetrics.density

    open fun getInRadius(): Float = 1f * resources.displayMetrics.density

    open fun getOutRadius(): Float = 2f * resources.displayMetrics.density

    /**
     * Height reserved at the bottom: mapY ends above it and the wave clip leaves it out; 0 here.
     */
    open fun getTextHeight(): Int = 0

    open fun shouldDrawDots(): Boolean = true

    open fun shouldClipWaves(): Boolean = true

    /** Shader of the fill above the base line; null fills with the wave colour. */
    fun setTopLinearGradient(gradient: LinearGradient?) {
        topGradient = gradient
    }

    /** Shader of the fill below the base line; null fills with the wave colour. */
    fun setBottomLinearGradient(gradient: LinearGradient?) {
        bottomGradient = gradient
    }

    /** Stops a running change and forgets the curve it started from. */
    fun reset() {
        changeAnimation.cancel()
        clearAnimation()
        isAnimating = false
        progress = 1f
        lastCurveData.clear()
        lastPointList.clear()
    }

    private fun mapX(logFrequency: Float): Float {
        val left = getRadius()
        val right = width - getRadius()
        // Linear in log frequency: with width 1000 and a 4 px radius, 1 kHz (log 3.0) sits at 4 +
        // (3.0 - 1.30103) / 3 × 992 ≈ 566.
        return left + (logFrequency - MIN_LOG) / (MAX_LOG - MIN_LOG) * (right - left)
    }

    private fun mapY(gain: Float): Float {
        val top = getRadius()
        val bottom = height - getTextHeight() - getRadius()
        val clamped = gain.coerceIn(-MAX_GAIN, MAX_GAIN)
        // +12 dB maps to the top and -12 dB to the bottom: with height 200, no bottom strip and a
        // 4 px radius, +6 dB gives 4 + 6 / 24 × 192 = 52 and 0 dB gives 100.
        return top + (MAX_GAIN - clamped) / (2 * MAX_GAIN) * (bottom - top)
    }

    // While animating, each value moves from the old list's value at the same index.
    private fun current(list: List<Pair<Float, Float>>, last: List<Pair<Float, Float>>, index: Int): Pair<Float, Float> {
        val point = list[index]
        // Points with no old counterpart at the same index appear straight at their new place.
        if (!isAnimating || index >= last.size) return point
        val from = last[index]
        // At progress 0.5, a gain moving from 2 to 6 dB is drawn at 4.
        return Pair(from.first + (point.first - from.first) * progress, from.second + (point.second - from.second) * progress)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val baseY = mapY(0f)
        paint.shader = null
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = getInRadius()
        paint.color = getBaseColor()
        canvas.drawLine(0f, baseY, width.toFloat(), baseY, paint)

        if (curveData.isNotEmpty()) {
            path.reset()
            for (i in curveData.indices) {
                val point = current(curveData, lastCurveData, i)
                val x = mapX(point.first)
                val y = mapY(point.second)
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            val fill = Path(path)
            // The fill runs from the curve's last x down to the base line and back to its first x,
            // so it always closes against 0 dB.
            fill.lineTo(mapX(current(curveData, lastCurveData, curveData.size - 1).first), baseY)
            fill.lineTo(mapX(current(curveData, lastCurveData, 0).first), baseY)
            fill.close()
            // This outer save pairs with the restore after the outline, so the optional clip below
            // also limits the stroke.
            canvas.save()
            if (shouldClipWaves()) {
                canvas.clipRect(0f, 0f, width.toFloat(), (height - getTextHeight()).toFloat())
            }
            paint.style = Paint.Style.FILL
            paint.color = getWaveColor()
            canvas.save()
            // Splitting the fill at the base line lets the area above use topGradient and the area
            // below use bottomGradient; with a null shader, the wave colour set just before is
            // used.
            canvas.clipRect(0f, 0f, width.toFloat(), baseY)
            paint.shader = topGradient
            canvas.drawPath(fill, paint)
            canvas.restore()
            canvas.save()
            canvas.clipRect(0f, baseY, width.toFloat(), height.toFloat())
            paint.shader = bottomGradient
            canvas.drawPath(fill, paint)
            canvas.restore()
            paint.shader = null
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = getOutRadius()
            paint.color = getProgressColor()
            canvas.drawPath(path, paint)
            canvas.restore()
        }

        for (i in pointList.indices) {
            val point = current(pointList, lastPointList, i)
            val x = mapX(point.first)
            val y = mapY(point.second)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = getInRadius()
            paint.color = getTrackColor()
            // The track spans the full ±12 dB range at the band's x, whatever its gain.
            canvas.drawLine(x, mapY(MAX_GAIN), x, mapY(-MAX_GAIN), paint)
            if (shouldDrawDots()) {
                paint.style = Paint.Style.FILL
                // A selectedIndex of -1, or any index past the list, highlights no dot.
                paint.color = if (i == selectedIndex) getHighlightColor() else getDotColor()
                canvas.drawCircle(x, y, getRadius(), paint)
            }
        }
    }

    private inner class ChangeAnimation : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Called each frame only after changeAnimation has been started on a view;
            // interpolatedTime ends at 1 when the 300 ms are up.
            progress = interpolatedTime
            if (interpolatedTime == 1f) {
                // Once progress is at 1, current() returns the new points directly, so later
                // frames need no old lists.
                isAnimating = false
            }
            postInvalidate()
        }
    }

    companion object {
        // log10 of 20 Hz and 20 kHz
        private const val MIN_LOG = 1.30103f
        private const val MAX_LOG = 4.30103f
        private const val MAX_GAIN = 12f
    }
}
