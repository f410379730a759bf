/*
 * A vertical drag bar that picks an equalizer gain from -6 to 6 in 0.5 steps and writes it into a
 * BandViewModel. onMeasure sizes the view and calls buildPoints, which maps each gain step to a y
 * position. onDraw reads the model's gain, or an animation target, back into thumbY through that
 * same table. It then paints the frame, ticks, thumb and a track from the middle to the thumb.
 * onTouchEvent turns a drag that starts near the thumb and passes the touch slop into snapped gain
 * steps, and it reports drag start, each change, focus and a final commit through ActionCallback.
 * A model must be set before measuring, because without it no table is built and the thumb cannot
 * be placed.
 */
package com.taltato.base.wiget.radar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.Transformation

import com.taltato.base.wiget.HighlyAdaptableConstraintLayout
import com.taltato.util.R

import app.ui.listeners.EQMeasureHelper
import app.ui.listeners.EQRadarView

import band.BandViewModel

import androidx.core.content.ContextCompat

/**
 * Width is at least 24dp, and height comes from measuring an internal EQRadarView.
 */
class EQGainDragBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Source and sink of gain, focus and dragging state; while it is null, onMeasure skips
     * building points.
     */
    private var eqViewModel: BandViewModel? = null
    /**
     * When true, onDraw places the thumb by animation progress toward targetGain instead of the
     * current gain; GainAnimation clears it at the end.
     */
    private var needAnimation = false
    /**
     * Model gain captured on touch down; finishGainChange commits only if the final gain differs
     * from this.
     */
    private var startGain = 0f
    var actionCallback: ActionCallback? = null
    /**
     * Current thumb centre in view pixels; once set from a touch or a matching gain it is one of
     * the y values in points.
     */
    private var thumbY = 0f
    /**
     * The y of the 0.0 gain step, set in buildPoints; it is the origin of the animation.
     */
    private var centerY = 0f
    /**
     * Set once a move passes the touch slop while focused; it enlarges the focused thumb and gates
     * the final update on ACTION_UP.
     */
    private var dragging = false
    /**
     * The y of the active pointer at down, or when a pointer takes over; slop is measured from
     * here.
     */
    private var touchDownY = 0f
    /**
     * Id of the pointer whose y drives the gain.
     */
    private var activePointerId = 255
    /**
     * Pairs of (y, gain) ordered from -6.0 at the bottom to 6.0 at the top, with 25 entries after
     * buildPoints.
     */
    private var points: ArrayList<Pair<Float, Float>>
    /**
     * True while movement stays within touch slop, which blocks drag updates; each move re-tests
     * it until dragging starts.
     */
    private var consumed = true
    /**
     * Interpolated animation time in 0..1; at 1 the thumb sits fully on the target.
     */
    private var animProgress = 1f
    val gainAnimation: GainAnimation
    private var normalColor = 0
    private var fillColor = 0
    private var strokeColor = 0
    private var tickColor = 0
    private var focusedIndicatorColor = 0
    private var indicatorColor = 0
    private var activeColor = 0
    private var touchSlop = 0
    lateinit var radarView: EQRadarView
    private lateinit var measureHelper: EQMeasureHelper
    private var sizePx = 0f
    private var widthPx = 0f
    private var strokeInset = 0f
    private var borderPaint: Paint
    private var fillPaint: Paint
    private var tickPaint: Paint
    private var thumbPaint: Paint
    private var trackPaint: Paint
    val gain: Float
        get() = gainAt(thumbY)

    interface ActionCallback {
        fun onDragStart()
        fun onGainChanged()
        fun onFocusChanged(eqViewModel: BandViewModel?)
        fun onGainCommitted()
    }

    init {
        animProgress = 1f
        gainAnimation = GainAnimation()
        this.borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        eqViewModel = null
        needAnimation = false
        thumbY = 0.0f
        centerY = 0.0f
        dragging = false
        touchDownY = 0.0f
        activePointerId = 255
        points = ArrayList()
        consumed = true
        startGain = 0.0f
        val eQGainDragBar = this
        eQGainDragBar.activeColor = ContextCompat.getColor(context, R.color.nt_red_700)
        eQGainDragBar.normalColor = ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A)
        eQGainDragBar.fillColor = ContextCompat.getColor(context, R.color.nt_1B1D1F_E7E9E9)
        eQGainDragBar.strokeColor = ContextCompat.getColor(context, R.color.nt_33F0F2F2_3306080A)
        eQGainDragBar.focusedIndicatorColor = ContextCompat.getColor(context, R.color.nt_red_700_50)
        eQGainDragBar.indicatorColor = ContextCompat.getColor(context, R.color.nt_33F0F2F2_3306080A)
        eQGainDragBar.tickColor = ContextCompat.getColor(context, R.color.nt_1AF0F2F2_1A06080A)
        eQGainDragBar.sizePx = dpToPx(24.0f).toFloat()
        eQGainDragBar.widthPx = dpToPx(24.0f).toFloat()
        eQGainDragBar.borderPaint.setStyle(Paint.Style.STROKE)
        // Half the stroke width, so a border drawn on a rectangle inset by this amount stays
        // inside the view bounds.
        eQGainDragBar.strokeInset = dpToPx(1.0f).toFloat() * 0.5f
        eQGainDragBar.borderPaint.setStrokeWidth(dpToPx(1.0f).toFloat())
        eQGainDragBar.borderPaint.setColor(eQGainDragBar.strokeColor)
        eQGainDragBar.fillPaint.setStyle(Paint.Style.FILL)
        eQGainDragBar.fillPaint.setColor(eQGainDragBar.fillColor)
        eQGainDragBar.tickPaint.setStyle(Paint.Style.FILL)
        eQGainDragBar.tickPaint.setColor(eQGainDragBar.tickColor)
        eQGainDragBar.thumbPaint.setStyle(Paint.Style.FILL)
        eQGainDragBar.thumbPaint.setColor(ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A))
        eQGainDragBar.trackPaint.setColor(eQGainDragBar.indicatorColor)
        eQGainDragBar.trackPaint.setStyle(Paint.Style.FILL)
        // In edit mode touchSlop stays 0.
        if (!isInEditMode()) {
            eQGainDragBar.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
        }
        // These two only serve onMeasure, which takes the bar's height from the radar view's
        // measured content.
        eQGainDragBar.radarView = EQRadarView(context, attrs)
        eQGainDragBar.measureHelper = EQMeasureHelper(context, attrs)
        // 400 ms; applyTransformation feeds its progress into onDraw.
        gainAnimation.setDuration(400)
    }

    /**
     * While needAnimation is set, thumbY comes from animProgress and the point whose gain equals
     * targetGain. Otherwise it snaps to the point equal to the current gain, and keeps its old
     * value when none matches. Both lookups use exact float equality.
     */
    private fun syncThumbToGain() {
        if (needAnimation) {
            var found: Pair<Float, Float>? = null
            for (point in points) {
                if (point.second == eqViewModel?.targetGain) {
                    found = point
                    break
                }
            }
            // Linear interpolation from centerY: with centerY 112, target y 62 and progress 0.5
            // the thumb sits at 87. When no point matches targetGain, the target y is 0.
            thumbY = animProgress * ((found?.first ?: 0f) - centerY) + centerY
        }
        else
        {
            for (point in points) {
                if (point.second == eqViewModel?.gain?.get()) {
                    thumbY = point.first
                }
            }
        }
    }

    /**
     * Reverse lookup from y to gain by exact equality; the last matching entry wins and an unknown
     * y yields 0.0, so only y values taken from points map correctly.
     */
    fun gainAt(y: Float): Float {
        var gain = 0.0f
        for (k in points) {
            if (y == k.first) {
                gain = k.second
            }
        }
        return gain
    }

    // Maps each gain step from -6.0 to 6.0 (0.5 apart) to a y position on the bar
    fun buildPoints(height: Int, width: Int) {
        points?.clear()
        if (height != 0) {
            // Integers -60..60 step 5, divided by 10, give the 25 gains without adding up float
            // steps.
            val range = -60 until 61 step 5
            val first = range.first
            val last = range.last
            val step = range.step
            if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
                return
            } else {
                var forward = first
                while (true) {
                    val gain: Float = forward.toFloat() / 10.0f
                    var y:Float
                    // Half-width margins keep the thumb clear of the rounded ends: positive gains
                    // span w/2 to h/2, negative ones h/2 to h - w/2. With h 224 and w 24, gain 6
                    // gives 12, gain 3 gives 62, gain 0 gives 112 and gain -6 gives 212.
                    if (gain > 0) {
                        y = (6.0f - gain) / 6.0f * (height - width) * 0.5f + width.toFloat() * 0.5f
                    } else if (gain < 0) {
                        y = gain / -6 * (height - width) * 0.5f + height.toFloat() * 0.5f
                    } else {
                        y = height.toFloat() * 0.5f
                    }
                    if (gain == 0.0f) {
                        centerY = y
                    }
                    points?.add(Pair(y, gain))
                    // The loop ends right after adding the last value.
                    if (forward != last) {
                        forward += step
                    } else {
                        return
                    }
                }
            }
        }
    }

    /**
     * Clears the model's dragging flag and commits only when the gain moved since touch down: a
     * start of 0.0 and a final 1.5 calls onGainCommitted, while ending back at 0.0 does not.
     */
    private fun finishGainChange() {
        eqViewModel?.dragging?.set(false)
        if ((eqViewModel?.gain?.get() ?: 0.0f) != startGain) {
            actionCallback?.onGainCommitted()
        }
    }

    private fun updateGainFromTouch(event: MotionEvent) {
        var diff: Float
        var foundY = 0.0f
        // Snaps the active pointer's y to the nearest point; with <= a tie goes to the later,
        // higher-gain entry. Expects points to be built.
        val y = event.getY(event.findPointerIndex(activePointerId))
        var minDiff = Math.abs(points[0].first - y)
        for (point in points) {
            diff = Math.abs(point.first - y)
            if (diff <= minDiff) {
                foundY = point.first
                minDiff = diff
            }
        }
        // Only a change of step writes the model, vibrates (API 30+, ignoring haptic settings) and
        // reports onGainChanged, so moving within one step does nothing.
        if (foundY != thumbY) {
            thumbY = foundY
            eqViewModel?.setGain(gainAt(foundY))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                performHapticFeedback(
                    HapticFeedbackConstants.GESTURE_START,
                    HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
            actionCallback?.onGainChanged()
            invalidate()
        }
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // The thumb position is re-derived from the model on every draw, so model changes show
        // after invalidate.
        syncThumbToGain()
        val cornerRadius = sizePx * 0.5f
        // Focused bars get a filled frame; other bars get only the border stroke.
        if (eqViewModel?.focusSelected?.get() == true) {
            canvas.drawRoundRect(strokeInset, strokeInset, width.toFloat() - strokeInset, height.toFloat() - strokeInset, cornerRadius, cornerRadius, fillPaint)
        } else {
            canvas.drawRoundRect(strokeInset, strokeInset, width.toFloat() - strokeInset, height.toFloat() - strokeInset, cornerRadius, cornerRadius, borderPaint)
        }
        val tickRadius = width.toFloat() * 0.5f / 3.0f
        val halfWidth = width.toFloat() * 0.5f
        val centerX = width.toFloat() * 0.5f
        // Five ticks from w/2, spaced a quarter of the travel with integer division, sit near
        // gains 6, 3, 0, -3 and -6.
        val tickSpacing = (height - width) / 4
        var tickY = halfWidth
        for (i in 0..4) {
            canvas.drawCircle(centerX, tickY, tickRadius, tickPaint)
            tickY += tickSpacing.toFloat()
        }
        val thumbRadius = width.toFloat() / 3.0f
        if (eqViewModel?.focusSelected?.get() == true) {
            thumbPaint.setColor(activeColor)
            // A focused thumb grows to the full half-width while dragging.
            if (dragging) {
                canvas.drawCircle(centerX, thumbY, halfWidth, thumbPaint)
            } else {
                canvas.drawCircle(centerX, thumbY, thumbRadius, thumbPaint)
            }
            trackPaint.setColor(focusedIndicatorColor)
        } else {
            thumbPaint.setColor(normalColor)
            canvas.drawCircle(centerX, thumbY, thumbRadius, thumbPaint)
            trackPaint.setColor(indicatorColor)
        }
        val currentThumbY = thumbY
        val currentCenterY = centerY
        // The track spans from the thumb to the vertical middle and reaches one thumb radius past
        // each end; nothing is drawn when the thumb is exactly at centerY.
        if (currentThumbY < currentCenterY) {
            canvas.drawRoundRect(halfWidth - thumbRadius, currentThumbY - thumbRadius, centerX + thumbRadius, (height.toFloat() * 0.5f) + thumbRadius, cornerRadius, cornerRadius, trackPaint)
        } else if (currentThumbY > currentCenterY) {
            canvas.drawRoundRect(halfWidth - thumbRadius, (height.toFloat() * 0.5f) - thumbRadius, centerX + thumbRadius, currentThumbY + thumbRadius, cornerRadius, cornerRadius, trackPaint)
        }
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The radar view is measured without animation, and its height becomes the bar's content
        // height.
        val radar = radarView
        radar.setAnimated(false)
        val maxSize = (Math.max(widthPx, sizePx))
        // Width is at least 24dp; height is the helper's measured height; both get padding added.
        val size = Math.max(maxSize.toInt(), dpToPx(24.0f))
        measureHelper.attach(radarView)
        val contentHeight = measureHelper.measure(null)
        setMeasuredDimension(paddingLeft + paddingRight + size, paddingTop + paddingBottom + contentHeight)
        // Points are rebuilt for the new measured size only when a model is set.
        if (eqViewModel != null) {
            buildPoints(measuredHeight, measuredWidth)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar declines the whole gesture.
        if (!isEnabled()) {
            return false
        }
        val action = event.getAction()
        // Needs three parent levels; a HighlyAdaptableConstraintLayout found there gets
        // ignoreMeasure set during moves and cleared on the other actions.
        val greatGrandparent = getParent().getParent().getParent()
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                consumed = false
                dragging = false
                val lastIndex = event.pointerCount - 1
                // The newest pointer becomes the active one at down.
                activePointerId = event.getPointerId(lastIndex)
                touchDownY = event.getY(event.findPointerIndex(activePointerId))
                // Touching an unfocused bar focuses it first, even when the touch then falls
                // outside the grab range.
                if (eqViewModel?.focusSelected?.get() == false) {
                    setFocusSelected(true)
                }
                val touchY = event.getY(event.findPointerIndex(activePointerId))
                var nearestDiff = Math.abs(points[0].first - touchY)
                // points[6] is gain -3.0, so this is the distance of six steps, a quarter of the
                // travel (50 px when h - w is 200). A down landing farther than that from the
                // thumb goes to View and starts no drag.
                val centerDiff = Math.abs(points[6].first - points[0].first)
                var nearestY = 0.0f
                for (point in points) {
                    val diff = Math.abs(point.first - touchY)
                    if (diff <= nearestDiff) {
                        nearestY = point.first
                        nearestDiff = diff
                    }
                }
                if (Math.abs(nearestY - thumbY) > centerDiff) {
                    return super.onTouchEvent(event)
                }
                setPressed(true)
                // Starts the drag: saves the gain for the commit check, notifies, flags the model
                // and keeps the parent from intercepting the gesture.
                startGain = eqViewModel?.gain?.get() ?: 0.0f
                actionCallback?.onDragStart()
                eqViewModel?.dragging?.set(true)
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (greatGrandparent is HighlyAdaptableConstraintLayout)
                {
                    greatGrandparent.ignoreMeasure = true
                }
                // Until dragging begins, each move re-tests the distance from touchDownY against
                // the slop; once past it, dragging stays on and every move snaps the gain.
                if (eqViewModel?.focusSelected?.get() == true) {
                    if (!dragging) {
                        val currentY = event.getY(event.findPointerIndex(activePointerId))
                        consumed = Math.abs(currentY - touchDownY) < ((touchSlop).toFloat())
                    }
                    if (!consumed) {
                        setPressed(true)
                        dragging = true
                        updateGainFromTouch(event)
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
            // A new pointer takes over, and the slop origin moves to it.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val lastIndex = event.pointerCount - 1
                touchDownY = event.getY(lastIndex)
                activePointerId = event.getPointerId(lastIndex)
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (greatGrandparent is HighlyAdaptableConstraintLayout) {
                    greatGrandparent.ignoreMeasure = false
                }
                // Index of the lifted pointer, taken from the action bits; if it was the active
                // one, control passes to pointer 1 or 0, whichever was not lifted.
                val pointerIndex = (event.getAction() and 65280) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                if (event.getPointerId(pointerIndex) == activePointerId) {
                    activePointerId = event.getPointerId(if (pointerIndex == 0) 1 else 0)
                    touchDownY = event.getY(event.findPointerIndex(activePointerId))
                }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                if (greatGrandparent is HighlyAdaptableConstraintLayout) {
                    greatGrandparent.ignoreMeasure = false
                }
                // Cancel commits a drag in progress as an up would, but leaves dragging set.
                if(dragging){
                    finishGainChange()
                } else {
                    eqViewModel?.dragging?.set(false)
                }
                setPressed(false)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // The final snap uses the up position; finishGainChange then commits if needed,
                // and onGainChanged fires even without a drag.
                if (!consumed && dragging){
                    updateGainFromTouch(event)
                }
                finishGainChange()
                dragging = false
                consumed = false
                invalidate()
                actionCallback?.onGainChanged()
                if (greatGrandparent is HighlyAdaptableConstraintLayout) {
                    greatGrandparent.ignoreMeasure = false
                }
            }
            else -> {
                if (greatGrandparent is HighlyAdaptableConstraintLayout) {
                    greatGrandparent.ignoreMeasure = false
                }
            }
        }
        // Returning true keeps the later events of the gesture coming to this view.
        return true
    }

    /**
     * Writes focus to the model and always notifies, even when the value is unchanged.
     */
    fun setFocusSelected(selected: Boolean) {
        eqViewModel?.focusSelected?.set(selected)
        actionCallback?.onFocusChanged(eqViewModel)
        invalidate()
    }

    fun setGainValue(gain: Float) {
        // Gains outside -6..6 (bounds inclusive) are ignored. Values inside pass on unsnapped, so
        // the thumb moves only when one equals a step exactly.
        if (!(gain > 6.0f) && !(gain < -6.0f)) {
            eqViewModel?.setGain(gain)
            invalidate()
        }
    }

    fun dpToPx(dp: Float): Int {
        // Uses the system density and rounds up: 24dp at density 2.75 is 66 px.
        return Math.ceil(dp.toDouble() * Resources.getSystem().getDisplayMetrics().density).toInt()
    }

    fun setGainActionCallback(action: ActionCallback) {
        actionCallback = action
    }

    /**
     * Setting true blocks drag updates until a move made while not dragging re-tests it, or a down
     * clears it.
     */
    fun setConsumption(consumption: Boolean) {
        consumed = consumption
    }

    /**
     * Set this before starting gainAnimation so onDraw follows the animation.
     */
    fun setNeedAnimation(animate: Boolean) {
        needAnimation = animate
    }

    fun setEQGainViewModel(eQViewModel: BandViewModel?) {
        eqViewModel = eQViewModel
        invalidate()
    }

    inner class GainAnimation : Animation() {
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
            super.applyTransformation(interpolatedTime, transformation)
            // Progress drives the thumb through onDraw. At 1.0 needAnimation clears and the thumb
            // follows the current gain again.
            this@EQGainDragBar.animProgress = interpolatedTime
            if (interpolatedTime == 1.0f) {
                this@EQGainDragBar.needAnimation = false
            }
            postInvalidate()
        }


    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
