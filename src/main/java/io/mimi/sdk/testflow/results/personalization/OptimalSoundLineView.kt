package io.mimi.sdk.testflow.results.personalization

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import io.mimi.sdk.core.model.personalization.PersonalizationLevelsItem
import io.mimi.sdk.testflow.R
import app.ui.feedback.getThemeColor

/**
 * Calculates the points that will represent the line of optimal changes in the personalization
 * result of a person.
 *
 * It takes care most of measuring, drawing and scaling of how the line should look in the
 * personalization results screen.
 *
 * [bounds] is used to hold the position of where the line should be drawn being that the most
 * top-start position of the [OptimalSoundLineView] view.
 */
internal class OptimalSoundLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val curveCtrl1XFactor: Float
    private val curveCtrl1YFactor: Float
    private val curveCtrl2XFactor: Float
    private val curveCtrl2YFactor: Float

    private val strokePaint: Paint
    private val curvePath = Path()

    /**
     * Personalization levels whose optimal values are drawn as the line.
     */
    var levels = listOf<PersonalizationLevelsItem>()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Layout bounds for this view.
     */
    private val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())

    init {
        val strokeColor =
            getThemeColor(context, R.attr.mimiSecondaryTextColorNormal)
        val strokeWidth = resources.getDimension(
            R.dimen.mimi_personalization_graph_optimal_sound_line_stroke_width
        )
        val dashLength = resources.getDimension(
            R.dimen.mimi_personalization_graph_optimal_sound_line_dash_length
        )
        val dashSpace = resources.getDimension(
            R.dimen.mimi_personalization_graph_optimal_sound_line_dash_space
        )
        curveCtrl1XFactor = .25f
        curveCtrl1YFactor = .11111111f
        curveCtrl2XFactor = .75f
        curveCtrl2YFactor = .61111110f

        strokePaint = Paint().apply {
            flags = Paint.ANTI_ALIAS_FLAG
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            color = strokeColor
            pathEffect = DashPathEffect(floatArrayOf(dashLength, dashSpace), 0f)
        }
    }

    override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            bounds.right = width.toFloat()
            bounds.bottom = height.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (levels.isEmpty()) {
            // Don't draw anything with empty data
            return
        }
        val points = levels.map { it.optimal }

        // Calculate the actual pixel points for drawing the line on the canvas
        val deltaX = bounds.width() / (points.size - 1)
        val drawPoints = points.mapIndexed { index, value ->
            PointF(
                bounds.left + index * deltaX,
                bounds.bottom - (value * bounds.height())
            )
        }

        // Calculate the segments for each curve point to be connected with.
        curvePath.run {
            reset()
            moveTo(drawPoints[0].x, drawPoints[0].y)
            val curvePoints = mutableListOf<Pair<PointF, PointF>>().apply {
                drawPoints.reduce { previous, point ->
                    add(Pair(previous, point))
                    point
                }
            }
            curvePoints.forEach { (start, end) ->
                val point = PointF(end.x, end.y).apply { offset(-start.x, -start.y) }
                cubicTo(
                    // Calculate the position of the connecting/control points that will remain on the
                    // same position and then subtract/add their position to the reference point to
                    // find their precise position after the point is offset.
                    start.x + (point.x * curveCtrl1XFactor),
                    start.y + (point.y * curveCtrl1YFactor),
                    start.x + (point.x * curveCtrl2XFactor),
                    start.y + (point.y * curveCtrl2YFactor),
                    end.x, end.y
                )
            }
        }

        canvas.drawPath(curvePath, strokePaint)
    }
}
