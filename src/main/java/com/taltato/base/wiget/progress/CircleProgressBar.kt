/*
 * Shows progress as a ring of dots around a centred percentage label, then replaces the ring with
 * a filled coloured disc and an icon when done. setProgress clamps the value, refreshes the ratio
 * and the label, and returns the view to the in-progress state. setComplete switches it to success
 * or failure. onDraw reads the shared state and progressRatio to choose between drawing dots and
 * drawing the disc. The init block reads styled attributes, builds both paints and adds the label
 * and icon as children.
 */
package com.taltato.base.wiget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltato.util.R
import app.text.DisplayUtils
import java.text.DecimalFormat
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.round
import kotlin.math.sin
import androidx.core.content.ContextCompat

class CircleProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defAttrStyle: Int = 0
) : LinearLayout(context, attrs, defAttrStyle) {
    private val progressPaint: Paint
    private val backgroundPaint: Paint
    private val percentView: TextView
    private val iconView: ImageView

    companion object {
        /**
         * 更新过程ing
         */
        private const val STATE_ING = 0
        /**
         * 更新完成
         */
        private const val STATE_COMPLETE = 1
        /**
         * 更新失败
         */
        private const val STATE_FAILURE = 2
    }

    /**
     * Holds one of the three companion constants. It selects what onDraw paints and which child
     * view is visible.
     */
    private var state = STATE_ING
    /**
     * 最大进度值
     */
    private var maxProgress = 100

    /**
     * 当前进度值
     */
    private var currentProgress = 0

    private val progressColor: Int
    private val completeColor: Int
    private val failureColor: Int

    private val completeIcon: Int

    private val failureIcon: Int

    private val pointSize: Float

    private val pointCount: Int

    /**
     * Holds currentProgress / maxProgress, kept between 0 and 1 by setProgress. Both the label
     * text and the number of filled dots come from it.
     */
    private var progressRatio = 0f

    private val showProgress: Boolean

    fun setProgress(progress: Int) {
        // Visibility is restored only when leaving the complete or failure state. If showProgress
        // is false, the label stays hidden.
        if (state != STATE_ING && showProgress) {
            percentView.visibility = View.VISIBLE
            iconView.visibility = View.GONE
        }
        state = STATE_ING
        var finalProgress: Int = progress
        // Clamps to the range 0..maxProgress. For example, 150 with a max of 100 becomes 100,
        // giving a ratio of 1.0 and the label "100%".
        if (finalProgress < 0) {
            finalProgress = 0
        } else if (finalProgress > maxProgress) {
            finalProgress = maxProgress
        }
        currentProgress = finalProgress
        progressRatio = finalProgress.toFloat() / maxProgress
        // The "0%" pattern multiplies by 100 and drops decimals, so a ratio of 0.37 shows as
        // "37%".
        percentView.text = DecimalFormat("0%").format(progressRatio)
        invalidate()
    }

    fun setComplete(success: Boolean) {
        state = if (success) STATE_COMPLETE else STATE_FAILURE
        // The label is hidden in both end states whatever showProgress is, but the icon only
        // appears when showProgress is true.
        percentView.visibility = View.GONE
        if (showProgress) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(if (success) completeIcon else failureIcon)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val xPaint = width / 2f
        val yPaint = height / 2f
        val pointRadius = pointSize / 2
        // Half a dot is subtracted so the dots stay inside the smaller side. For a 100x80 view
        // with 6px dots, the centre is (50,40) and the ring radius is 40-3=37.
        val paramRadius = min(xPaint, yPaint) - pointRadius // param radius, not always equal point radius, but all on circle
        when (state) {
            STATE_ING -> {
                progressPaint.color = progressColor
                // This can be fractional. A ratio of 0.5 with 42 points gives 21.0.
                val totalPass = progressRatio * pointCount // progress represent point count
                for (i in 0 until pointCount) {
                    // Adding 270 puts dot 0 at the top. Because screen y grows downward, the dots
                    // advance clockwise: with 42 points, dot 1 sits at about 278.6 degrees.
                    val currentAngle = (360f / pointCount * i + 270) % 360 // current angle for point
                    val realRadian = currentAngle * 2 * PI / 360 // to radian
                    val cx = round(cos(realRadian) * paramRadius + xPaint).toFloat()
                    val cy = round(sin(realRadian) * paramRadius + yPaint).toFloat()
                    // A dot is filled while i <= totalPass, so 21.0 fills dots 0 to 21. The zero
                    // check keeps dot 0 unfilled at 0%, since 0 <= 0 would otherwise fill it.
                    if (i > totalPass || totalPass == 0f) {
                        // undo
                        canvas.drawCircle(cx, cy, pointRadius, backgroundPaint)
                    } else {
                        // done
                        canvas.drawCircle(cx, cy, pointRadius, progressPaint)
                    }
                }
            }
            STATE_COMPLETE -> {
                progressPaint.color = completeColor
                // The radius is half the smaller side, so the disc spans the view edge to edge.
                canvas.drawCircle(xPaint, yPaint, min(xPaint, yPaint), progressPaint)
            }
            STATE_FAILURE -> {
                progressPaint.color = failureColor
                canvas.drawCircle(xPaint, yPaint, min(xPaint, yPaint), progressPaint)
            }
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        currentProgress = a.getInt(R.styleable.CircleProgressBar_current_progress, 0)
        maxProgress = a.getInt(R.styleable.CircleProgressBar_progress_max, 100)
        val backgroundColor = a.getColor(R.styleable.CircleProgressBar_progress_background, ContextCompat.getColor(context, R.color.nt_surface_38))
        progressColor = a.getColor(R.styleable.CircleProgressBar_progress_color, ContextCompat.getColor(context, R.color.nt_surface_87))
        completeColor = a.getColor(R.styleable.CircleProgressBar_complete_color, ContextCompat.getColor(context, R.color.nt_green_500))
        failureColor = a.getColor(R.styleable.CircleProgressBar_failure_color, ContextCompat.getColor(context, R.color.nt_red_700))

        completeIcon = a.getResourceId(R.styleable.CircleProgressBar_complete_icon, R.drawable.ic_update_success)

        failureIcon = a.getResourceId(R.styleable.CircleProgressBar_failure_icon, R.drawable.ic_update_failure)

        pointSize = a.getDimension(R.styleable.CircleProgressBar_point_size, DisplayUtils.dpToPxFloat(context, 6.0f))

        pointCount = a.getInteger(R.styleable.CircleProgressBar_point_num, 42)
        showProgress = a.getBoolean(R.styleable.CircleProgressBar_showProgress, true)
        a.recycle()
        // The value read from XML is not clamped here. A maxProgress of 0 from the attributes
        // would make this division non-finite.
        progressRatio = currentProgress.toFloat() / maxProgress
        progressPaint = Paint().apply {
            isAntiAlias = true
            color = progressColor
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = backgroundColor
        }
        // The XML attrs are passed on, so text attributes set on this view's tag also style the
        // label.
        percentView = TextView(context, attrs).apply {
            text = DecimalFormat("0%").format(progressRatio)
            visibility = if (showProgress) View.VISIBLE else View.GONE
        }
        iconView = ImageView(context).apply {
            visibility = View.GONE
        }
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(percentView, lp)
        addView(iconView, lp)
        gravity = Gravity.CENTER
        // Needed because a LinearLayout skips onDraw by default. Without this call, neither the
        // dots nor the disc would be painted.
        setWillNotDraw(false)
    }
}
