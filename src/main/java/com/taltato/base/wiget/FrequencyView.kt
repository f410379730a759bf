/*
 * Draws a horizontal slider for one equalizer value and reports changes through FrequencyCallback.
 * It draws a rounded track with a tick at each end, a marker line, a translucent fill from the
 * start edge to the marker, and a centred text label. A value and its x position are linked by
 * scale, the usable width (view width minus horizontalPadding on both sides) divided by
 * maxFrequency minus minFrequency. Dragging turns the finger x into a value through setFrequencyX.
 * setFrequency and setInputFrequencyValue go the other way, turning a value into an x, and can
 * slide the marker from previousX with ProgressAnimation. A type of 1 gives whole-number "F ...HZ"
 * labels and any other type gives one-decimal "Q ..." labels.
 */
package com.taltato.base.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.taltato.util.R
import app.text.DisplayUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class FrequencyView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, style: Int = 0) : View(context, attr, style) {
    /**
     * Set by setFrequency when animate is true; while it is set, onDraw places the marker and fill
     * at getAnimatedX instead of frequencyX.
     */
    private var animating = false
        /**
         * Text baseline that centres the label vertically; onMeasure computes it from the font
         * metrics.
         */
        private var baselineY: Float = 0.toFloat()
        /**
         * x of the last ACTION_DOWN, compared with later moves to tell a tap from a drag.
         */
        var touchDownX: Float = 0.toFloat()
        /**
         * True while the gesture is still within the touch slop; ACTION_UP then reports a tap
         * (onTouchUp or onDisabledTouchUp) instead of a value change.
         */
        var consumption: Boolean = false
        /**
         * Becomes true on the first enabled move past the slop and stays true until ACTION_UP, so
         * consumption is not re-evaluated in the middle of a drag.
         */
        var scrolling: Boolean = false
        var viewWidth: Float = 0.toFloat()
        private var viewHeight: Float = 0.toFloat()
        /**
         * Marker x in left-to-right coordinates; toLayoutX mirrors it for RTL only at draw time.
         */
        private var frequencyX: Float = 0.toFloat()
        /**
         * Marker x before the last change, used as the starting point of the animation.
         */
        var previousX: Float = 0.toFloat()
        /**
         * Current value; a value of 0 makes onDraw skip the ticks, marker and fill.
         */
        private var frequency: Float = 0.toFloat()
        private var cornerRadius: Float = 0.toFloat()
        private var tickWidth: Float = 0.toFloat()
        var horizontalPadding: Float = 0.toFloat()
        private var tickHeight: Float = 0.toFloat()
        private val paint: Paint = Paint()
        private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        private val progressPath: Path = Path()
        private val backgroundPath: Path = Path()
        private var type: Int = 1
        /**
         * Pixels per unit of value. Example: width 400, padding 32 and range 20..20000 give (400 -
         * 64) / 19980 ≈ 0.0168 px per unit.
         */
        var scale: Float = 1.toFloat()
        private var defaultLabel = ""
        private var label = ""
        private var textSize: Float = 0.toFloat()
        /**
         * Last formatted value that was reported or captured at touch down; notifyValueChanged
         * sends nothing while the text stays the same.
         */
        private var lastText: String = ""
        private val progressAnimation: ProgressAnimation = ProgressAnimation()
        /**
         * Animation progress from 0 to 1, written by ProgressAnimation and read by getAnimatedX.
         */
        private var animationFraction = 1f
        /**
         * Range ends come from layout attributes and both default to 0; while maxFrequency is 0,
         * onMeasure leaves scale unchanged.
         */
        var maxFrequency: Float = 0.toFloat()
        var minFrequency: Float = 0.toFloat()
        var actionCallback: FrequencyCallback? = null

    init {
        cornerRadius = DisplayUtils.dpToPxRounded(context, 366f).toFloat()
        tickWidth = DisplayUtils.dpToPxRounded(context, 1f).toFloat()
        horizontalPadding = DisplayUtils.dpToPxRounded(context, 32f).toFloat()
        tickHeight = DisplayUtils.dpToPxRounded(context, 10f).toFloat()
        textSize = DisplayUtils.spToPx(context, 11f)
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.FrequencyView, style, 0)
        // type defaults to 1. Here a type of 2 picks the eq_qfacter string for the idle label and
        // any other type picks eq_frequency.
        type = typedArray.getInt(R.styleable.FrequencyView_default_type, 1)
        defaultLabel = if (type == 2) context.getString(R.string.eq_qfacter).uppercase() else context.getString(
            R.string.eq_frequency
        ).uppercase()
        label = defaultLabel
        maxFrequency = typedArray.getFloat(R.styleable.FrequencyView_mac_frequency, 0f)
        minFrequency = typedArray.getFloat(R.styleable.FrequencyView_min_frequency, 0f)
        typedArray.recycle()
        // Each marker animation runs for 200 ms.
        progressAnimation.duration = 200L
        consumption = true
    }

    /**
     * Reverses the mapping in setFrequency: frequency = (x - horizontalPadding) / scale +
     * minFrequency. Example: x 200, padding 32, scale 0.0168 and min 20 give 20 + 168 / 0.0168 =
     * 10020. It also moves the old x into previousX and refreshes the label.
     */
    private fun setFrequencyX(positionX: Float) {
        previousX = frequencyX
        frequencyX = positionX
        frequency = (positionX - horizontalPadding) / scale + minFrequency
        label = formatLabel(frequency)
        invalidate()
    }

    // Mirrors the x coordinate for right-to-left layouts.
    private fun toLayoutX(x: Float): Float {
        return if (layoutDirection == View.LAYOUT_DIRECTION_RTL) viewWidth - x else x
    }

    /**
     * Fills the whole view with a rounded rectangle that uses cornerRadius for all four corners
     * (eight values, an x and a y for each corner); backgroundPath is reused, so it must be reset
     * first.
     */
    private fun drawBackground(canvas: Canvas) {
        val radii: FloatArray = FloatArray(8)
        var j: Int = 0
        while (j < 8) {
            radii[j] = cornerRadius
            j++
        }
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.nt_1B1D1F_E7E9E9)
        backgroundPath.reset()
        backgroundPath.addRoundRect(RectF(0.0f, 0.0f, viewWidth, viewHeight), radii, Path.Direction.CCW)
        canvas.drawPath(backgroundPath, paint)
    }

    /**
     * Example: with type 1, 440.7 gives "F 440HZ"; with any other type, 2.57 gives "Q 2.5",
     * because formatDecimal truncates.
     */
    private fun formatLabel(frequency: Float): String {
        return if (type == 1) {
            "F ${frequency.toInt()}HZ"
        } else {
            "Q ${formatDecimal(frequency)}"
        }
    }

    /**
     * Gives the same number as formatLabel without the prefix or unit; callbacks receive this text
     * and lastText is compared against it.
     */
    private fun formatValue(frequency: Float): String {
        return if (type == 1) {
            "${frequency.toInt()}"
        } else {
            formatDecimal(frequency)
        }
    }

    /**
     * A side measured AT_MOST takes the viewWidth or viewHeight stored by the previous pass, and
     * any other side takes the spec size. The result is then stored, and the text paint, baseline
     * and scale are derived from it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize: Int = MeasureSpec.getSize(heightMeasureSpec)
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewWidth.toInt(), viewHeight.toInt())
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewWidth.toInt(), heightSpecSize)
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, viewHeight.toInt())
        } else {
            setMeasuredDimension(widthSpecSize, heightSpecSize)
        }
        viewHeight = measuredHeight.toFloat()
        viewWidth = measuredWidth.toFloat()
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.lettera_monoll_regular)
        textPaint.textSize = textSize
        textPaint.letterSpacing = 0.09f
        textPaint.color = ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A)
        // Puts the label's optical middle on the view's middle. Example: ascent -30, descent 8 and
        // height 100 give (30 - 8) / 2 + 50 = 61.
        baselineY = (abs(textPaint.fontMetrics.ascent) - textPaint.fontMetrics.descent) / 2 + viewHeight / 2
        if (maxFrequency != 0.0f) {
            scale = (viewWidth - horizontalPadding * 2) / (maxFrequency - minFrequency)
        }
    }

    /**
     * A disabled view draws only the background and defaultLabel in a dimmed text colour. An
     * enabled view adds the ticks, marker and fill when frequency is non-zero, then draws the
     * current label.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        if (isEnabled) {
            paint.alpha = 255
            textPaint.color = ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A)
            drawBackground(canvas)
            if (frequency != 0.0f) {
                paint.color = ContextCompat.getColor(context, R.color.nt_2B2D2F_D7D8D8)
                val dpm = 2f
                // Ticks of tickHeight, centred vertically, mark the ends of the usable range at
                // horizontalPadding and at viewWidth minus horizontalPadding; toLayoutX does not
                // mirror them.
                canvas.drawRect(horizontalPadding, (viewHeight - tickHeight) / dpm, horizontalPadding + tickWidth, (viewHeight + tickHeight) / dpm, paint)
                canvas.drawRect(viewWidth - horizontalPadding, (viewHeight - tickHeight) / dpm, viewWidth - horizontalPadding + tickWidth, (viewHeight + tickHeight) / dpm, paint)
                // scale and frequencyX are recomputed from frequency on every draw, so an x
                // computed with an older scale is replaced here.
                scale = (viewWidth - dpm * horizontalPadding) / (maxFrequency - minFrequency)
                frequencyX = (frequency - minFrequency) * scale + horizontalPadding
                paint.color = ContextCompat.getColor(context, R.color.nt_red_700)
                val markerLeft: Float
                val markerRight: Float
                // While animating, the marker keeps its width (tickWidth, with its sign flipped
                // under RTL) but its left edge follows getAnimatedX.
                if (animating) {
                    markerLeft = getAnimatedX()
                } else {
                    markerLeft = toLayoutX(frequencyX)
                }
                if (animating) {
                    markerRight = getAnimatedX() + (toLayoutX(frequencyX + tickWidth) - toLayoutX(frequencyX))
                } else {
                    markerRight = toLayoutX(frequencyX + tickWidth)
                }
                canvas.drawRect(markerLeft, 0f, markerRight, viewHeight, paint)
                paint.color = ContextCompat.getColor(context, R.color.nt_red_700_15)

                val radii: FloatArray
                // Only the corners on the start side are rounded: the left pair in LTR and the
                // right pair in RTL (radii run top-left, top-right, bottom-right, bottom-left),
                // matching the fill starting at toLayoutX(0).
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    radii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
                } else {
                    radii = floatArrayOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius)
                }
                progressPath.reset()
                // The fill runs from the start edge, mirrored for RTL, to the marker's current or
                // animated x.
                val rectF = RectF(
                    toLayoutX(0f), 0f,
                    if (animating) getAnimatedX() else toLayoutX(frequencyX),
                    viewHeight
                )
                progressPath.addRoundRect(rectF, radii, Path.Direction.CCW)
                canvas.drawPath(progressPath, paint)
            }
            canvas.drawText(label, (viewWidth - textPaint.measureText(label)) / 2, baselineY, textPaint)
        } else {
            paint.alpha = 255
            textPaint.color = ContextCompat.getColor(context, R.color.nt_4DF0F2F2_4D06080A)
            drawBackground(canvas)
            canvas.drawText(defaultLabel, (viewWidth - textPaint.measureText(defaultLabel)) / 2, baselineY, textPaint)
        }
    }

    /**
     * Always returns true, so the view receives the whole gesture even when disabled. DOWN records
     * where the gesture started. MOVE checks the gesture against the system touch slop and, once
     * dragging, clamps x and updates the value. UP either finishes a drag or reports a tap.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return true
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // End of a drag: a final onTextChanged is sent only if the text differs from the
                // last one sent.
                if (!consumption && scrolling) {
                    if (isEnabled) {
                        notifyValueChanged()
                    }
                } else if (isEnabled) {
                    // A tap passes the current text and the range to the callback.
                    actionCallback?.onTouchUp(formatValue(frequency), minFrequency, maxFrequency)
                } else {
                    actionCallback?.onDisabledTouchUp()
                }
                scrolling = false
                consumption = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (!scrolling) {
                    // Checked only until a drag starts; after that, small back-and-forth moves no
                    // longer count as a tap.
                    consumption = abs(touchDownX - event.x) < ViewConfiguration.get(context).scaledTouchSlop
                }
                if (!consumption && isEnabled) {
                    scrolling = true
                    // Under RTL the finger x is mirrored before clamping, so values grow from
                    // right to left.
                    val xFix: Float = toLayoutX(event.x)
                    val maxX: Float = viewWidth - horizontalPadding
                    // Clamps x to [horizontalPadding, viewWidth - horizontalPadding], the span
                    // that maps to minFrequency..maxFrequency. Example: width 400, padding 32 and
                    // a finger at 10 give 32.
                    val x: Float = if (xFix >= maxX) {
                        maxX
                    } else if (xFix <= horizontalPadding) {
                        horizontalPadding
                    } else {
                        xFix
                    }
                    setFrequencyX(x)
                    // Posted so the callback runs after this event is handled; repeated text is
                    // filtered by lastText.
                    post { notifyValueChanged() }
                    invalidate()
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // Records the text at touch down, so a drag that ends on the same value reports
                // nothing.
                lastText = formatValue(frequency)
                touchDownX = event.x
                consumption = false
                scrolling = false
            }
        }
        return true
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Asks the ancestors not to intercept this gesture, so horizontal drags stay with the
        // slider inside scrolling parents.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    private fun notifyValueChanged() {
        val formatValue: String = formatValue(frequency)
        if (lastText == formatValue) {
            return
        }
        lastText = formatValue
        actionCallback?.onTextChanged(formatValue)
    }

    /**
     * BigDecimal is built from the Float's short string form rather than its exact binary value,
     * then truncated toward zero to one decimal. Example: 1.99f gives "1.9" and -0.77f gives
     * "-0.7".
     */
    private fun formatDecimal(value: Float): String {
        val decimal: BigDecimal = BigDecimal(value.toString())
        return decimal.setScale(1, RoundingMode.DOWN).toString()
    }

    fun isValidInput(input: String): Boolean {
        // Text that does not parse as a Float counts as 0, so it passes only when 0 lies within
        // the range.
        val freq: Float = try {
            input.toFloat()
        } catch (e: Exception) {
            0f
        }
        val result = minFrequency <= freq && freq <= maxFrequency
        return result
    }

    /**
     * Maps a value to x as (freq - minFrequency) * scale + horizontalPadding; with scale 0.0168,
     * padding 32 and min 20, a value of 10020 gives x 200. It does not clamp the value and does
     * not notify the callback.
     */
    fun setFrequency(freq: Float, animate: Boolean) {
        frequency = freq
        previousX = frequencyX
        frequencyX = (freq - minFrequency) * scale + horizontalPadding
        label = formatLabel(freq)
        if (animate) {
            animating = true
            // Starting ProgressAnimation moves the marker from previousX to the new x over 200 ms.
            startAnimation(progressAnimation)
        } else {
            invalidate()
        }
    }

    /**
     * Clamps the input to [minFrequency, maxFrequency] first; for example, 25000 with a max of
     * 20000 becomes 20000. It then animates and reports the new text if it changed.
     */
    fun setInputFrequencyValue(input: Float) {
        val inputFrequency: Float = if (input > maxFrequency) {
            maxFrequency
        } else if (input < minFrequency) {
            minFrequency
        } else {
            input
        }
        setFrequency(inputFrequency, true)
        notifyValueChanged()
    }

    fun setChangeCallback(action: FrequencyCallback) {
        this.actionCallback = action
    }

    /**
     * Straight-line blend from previousX to frequencyX in layout coordinates: a fraction of 0
     * gives the previous x and 1 gives the target. Example: from 100 to 300 at 0.25 gives 150.
     */
    private fun getAnimatedX(): Float {
        return toLayoutX(previousX) - (toLayoutX(previousX) - toLayoutX(frequencyX)) * animationFraction
    }

    /**
     * Serves only as a timer: each frame it stores interpolatedTime in animationFraction and asks
     * for a redraw, leaving the transformation unchanged.
     */
    inner class ProgressAnimation : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            super.applyTransformation(interpolatedTime, t)
            animationFraction = interpolatedTime
            postInvalidate()
        }

    }

    /**
     * Listener for value-text changes and for taps, with onTouchUp while the view is enabled and
     * onDisabledTouchUp while it is disabled.
     */
    interface FrequencyCallback {
        fun onTextChanged(text: String)

        fun onValueChanged(value: Float?)

        fun onTouchUp(text: String, minValue: Float, maxValue: Float)

        fun onDisabledTouchUp()
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
