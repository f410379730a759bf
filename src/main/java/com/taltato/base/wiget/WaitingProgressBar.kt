/*
 * Row of dots that shows progress by painting the first currentStep dots in the active color and
 * the rest in the inactive color. Colors, dot size, dot count and period are read once from the
 * WaitingProgressBar styleable, with defaults of 4 dp, 7 dots and 300 for the period. Nothing in
 * this class changes currentStep. stopAnimation shuts down and drops whatever executor is stored
 * in animExecutor.
 */
package com.taltato.base.wiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.taltato.util.R
import app.text.DisplayUtils
import java.util.concurrent.ScheduledExecutorService

class WaitingProgressBar : View {

    private var pointSize = 0f
    private var pointNum = 0
    val period: Long

    var currentStep = 0
    var animExecutor: ScheduledExecutorService? = null
    private val activePaint: Paint
    private val inactivePaint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.WaitingProgressBar)
        val progressBackgroundColor = array.getColor(
            R.styleable.WaitingProgressBar_progress_background,
            ContextCompat.getColor(
                context, R.color.nt_4D06080A_4DF0F2F2
            )
        )
        val progressBackgroundProgressColor = array.getColor(
            R.styleable.WaitingProgressBar_progress_color,
            ContextCompat.getColor(
                context, R.color.nt_CCF0F2F2_4D06080A
            )
        )
        // The fallback is 4 dp converted to pixels, because getDimension itself yields pixels.
        pointSize = array.getDimension(
            R.styleable.WaitingProgressBar_point_size,
            DisplayUtils.dpToPxFloat(context, DEFAULT_POINT_SIZE)
        )
        pointNum =
            array.getInteger(R.styleable.WaitingProgressBar_point_num, DEFAULT_POINT_NUM)
        period = array.getInteger(R.styleable.WaitingProgressBar_period, DEFAULT_PERIOD).toLong()
        array.recycle()

        activePaint = Paint()
        activePaint.isAntiAlias = true
        activePaint.color = progressBackgroundProgressColor

        inactivePaint = Paint()
        inactivePaint.isAntiAlias = true
        inactivePaint.color = progressBackgroundColor
    }

    /**
     * shutdown stops the executor from accepting new tasks, and clearing the field makes repeat
     * calls do nothing.
     */
    fun stopAnimation() {
        if (animExecutor != null) {
            animExecutor!!.shutdown()
            animExecutor = null
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (pointSize > 0) {
            val y = height / 2f
            val radius = pointSize / 2f
            // Spreads the dots across the full width. With width 100, size 4 and 7 dots, dW is 72
            // and gap is 12, so centers fall at 2, 18, 34 and so on up to 98, and the last dot
            // touches the right edge.
            val dW = width - pointSize * pointNum
            val gap = dW / (pointNum - 1)
            for (i in 0 until pointNum) {
                val x = radius + i * (pointSize + gap)
                // A dot is active when its index is below currentStep: a currentStep of 3 paints
                // dots 0 to 2 active, and 0 paints none.
                if (i < currentStep) {
                    canvas?.drawCircle(x, y, radius, activePaint)
                } else {
                    canvas?.drawCircle(x, y, radius, inactivePaint)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_POINT_SIZE = 4f
        private const val DEFAULT_POINT_NUM = 7
        private const val DEFAULT_PERIOD = 300
        const val DEFAULT_FLAGS = 0
    }
}
