/*
 * A ring of dots drawn around a centred percent text that fills clockwise from the top as progress
 * rises, then turns into a success or failure ring with an icon. The constructor reads colours,
 * icons, dot size and count from XML, builds two Paints and adds the text and icon children.
 * setProgress clamps the value, updates percent and the text, and passes to setComplete(true) at
 * the maximum. setComplete sets a mode that onDraw reads to choose the dot colour and how many
 * dots are filled.
 */
package com.taltato.base.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltato.util.R
import app.text.DisplayUtils
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import kotlin.math.cos
import kotlin.math.sin

class CircleProgressBar : LinearLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
        // These assignments overwrite the defaults declared below, since Kotlin runs property
        // initialisers before the body of a secondary constructor.
        progress = typedArray.getInt(R.styleable.CircleProgressBar_current_progress, 0)
        maxProgress = typedArray.getInt(R.styleable.CircleProgressBar_progress_max, 100)
        val backgroundColor = typedArray.getColor(
            R.styleable.CircleProgressBar_progress_background,
            ContextCompat.getColor(context, R.color.nt_61F0F2F2_6106080A)
        )
        progressColor = typedArray.getColor(
            R.styleable.CircleProgressBar_progress_color,
            ContextCompat.getColor(context, R.color.nt_F0F2F2_06080A)
        )
        completeColor = typedArray.getColor(
            R.styleable.CircleProgressBar_complete_color,
            ContextCompat.getColor(context, R.color.nt_1DB159)
        )
        failureColor = typedArray.getColor(
            R.styleable.CircleProgressBar_failure_color,
            ContextCompat.getColor(context, R.color.nt_D71921)
        )

        completeIcon = typedArray.getResourceId(
            R.styleable.CircleProgressBar_complete_icon, R.drawable.ic_update_success
        )
        failureIcon = typedArray.getResourceId(
            R.styleable.CircleProgressBar_failure_icon, R.drawable.ic_update_failure
        )
        pointSize = typedArray.getDimension(
            R.styleable.CircleProgressBar_point_size,
            DisplayUtils.dpToPxFloat(context, 6f)
        )
        pointCount = typedArray.getInteger(R.styleable.CircleProgressBar_point_num, 42)
        showProgress = typedArray.getBoolean(R.styleable.CircleProgressBar_showProgress, true)

        typedArray.recycle()
        // A starting progress of 30 with max 100 gives percent 0.3, shown as "30%".
        this.percent = progress.toFloat() / maxProgress

        progressPaint = Paint().apply {
            isAntiAlias = true
            color = this@CircleProgressBar.progressColor
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = backgroundColor
        }
        // Passing attrs makes the text take the same XML attributes as this layout, such as text
        // size or colour.
        percentText = TextView(context, attrs).apply {
            text = DecimalFormat("0%").format(percent)
            visibility = if (showProgress) VISIBLE else GONE
            typeface = DisplayUtils.getNdot57Typeface(context, true, true)
        }
        statusIcon = ImageView(context).apply {
            visibility = GONE
        }
        // Both children share one LayoutParams instance, each wrapping its content.
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addView(percentText, this)
            addView(statusIcon, this)
        }
        gravity = Gravity.CENTER
        // LinearLayout skips onDraw by default; without this call the dots would never be drawn.
        setWillNotDraw(false)
    }

    private var state = INITIAL_MODE

    private val progressColor: Int
    private val completeColor: Int
    private val failureColor: Int
    private val completeIcon: Int
    private val failureIcon: Int

    private var maxProgress = 100

    private var progress = 0

    private val pointSize: Float
    private val pointCount: Int
    private val showProgress: Boolean

    private var percent = 0.0f

    private val progressPaint: Paint
    private val backgroundPaint: Paint
    private val percentText: TextView
    private val statusIcon: ImageView

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        val pointRadius = pointSize / 2f
        // The radius is reduced by half a dot so the outer dots stay inside the view bounds.
        val radius = Math.min(centerX, centerY) - pointRadius
        val (pointColor, notBlackPointIndex) = when (state) {
            INITIAL_MODE -> Pair(progressColor, percent * pointCount)
            // In the finished modes the fill index is 100, so with up to 101 dots every dot takes
            // the mode colour.
            COMPLETE_MODE -> Pair(completeColor, 100f)
            else -> Pair(failureColor, 100f)
        }
        progressPaint.color = pointColor
        val emptyEndIndex = notBlackPointIndex.toFloat()
        val pointPositions = (0 until pointCount).map { i ->
            val angle = (270 + 360f / pointCount * i) % 360 * 2 * Math.PI / 360
            val x = centerX + radius * cos(angle)
            val y = centerY + radius * sin(angle)
            // Rounding to whole pixels keeps the dots on fixed positions.
            floatArrayOf(Math.rint(x).toFloat(), Math.rint(y).toFloat())
        }
        for (index in pointPositions.indices) {
            val positionArray = pointPositions[index]
            when {
                // 空白区域
                index > emptyEndIndex || emptyEndIndex == 0f -> {
                    canvas?.drawCircle(
                        positionArray[0], positionArray[1], pointRadius, backgroundPaint
                    )
                }

                else -> {
                    canvas?.drawCircle(
                        positionArray[0], positionArray[1], pointRadius, progressPaint
                    )
                }
            }
        }
    }


    fun setComplete(success: Boolean) {
        state = if (success) COMPLETE_MODE else FAILURE_MODE
        Log.i(
            "PersonalisedRunActivity",
            "setComplete mState:$state,percent:$percent"
        )
        // The percent text is hidden whatever showProgress says, and the icon is shown only when
        // showProgress is true.
        percentText.visibility = GONE
        statusIcon.setImageResource(if (success) completeIcon else failureIcon)
        if (showProgress) statusIcon.visibility = VISIBLE
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Coming back from a finished mode brings the percent text back and hides the icon, but
        // only when showProgress is true.
        if (state != INITIAL_MODE && showProgress) {
            percentText.visibility = VISIBLE
            statusIcon.visibility = GONE
        }
        state = INITIAL_MODE
        Log.i(
            "PersonalisedRunActivity",
            "setProgress mState:$state,percent:$percent"
        )
        // Out-of-range values are clamped: with max 100, -5 becomes 0 and 150 becomes 100.
        this.progress = if (progress <= 0) 0 else if (progress >= maxProgress) maxProgress else progress
        // Reaching the maximum goes straight to success mode, leaving percent and the text at
        // their earlier values.
        if (this.progress == maxProgress) {
            setComplete(true)
        } else {
            this.percent = this.progress.toFloat() / maxProgress
            percentText.text = DecimalFormat("0%").format(percent)
            invalidate()
        }
    }

    companion object {
        const val INITIAL_MODE = 0
        const val COMPLETE_MODE = 1
        const val FAILURE_MODE = 2
    }
}
