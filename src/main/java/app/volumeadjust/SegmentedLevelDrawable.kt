/*
 * Draws a level bar of ten equal segments split by gaps, with an optional circular thumb. The bar
 * fills according to the drawable level. onLevelChange forces a redraw. draw turns the 0 to 10,000
 * level into a fraction and lays the segments out left to right. It paints everything below the
 * fraction in the active color and the rest in the inactive color, and splits the segment that
 * holds the fraction. The two outer segments get rounded corners through a built path, and the
 * inner ones are plain rectangles.
 */
package app.volumeadjust

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * activeColor is mutable and is read at each draw, so a new value shows on the next redraw.
 */
internal class SegmentedLevelDrawable(
    internal var activeColor: Int,
    private val inactiveColor: Int,
    private val segmentGap: Float,
    private val segmentHeight: Float,
    private val trackHeight: Float,
    private val thumbPosition: Float?,
    private val thumbColor: Int,
    private val thumbRadius: Float,
) : Drawable() {
    /**
     * One Paint serves every shape, and its color is switched before each use.
     */
    private val paint = Paint()
    /**
     * Holds the current segment's box and is moved right by one segment and gap per loop step in
     * draw.
     */
    private val segmentRect = RectF()

    /**
     * Fills from canvasLeftForSegmentFill to segmentRight across the segment's vertical span.
     * Rounding goes by index alone, with 0 rounding the left corners and 9 the right corners. So
     * both pieces of a split end segment get the same rounding.
     */
    private fun drawSegment(
        index: Int,
        canvas: Canvas,
        segmentRight: Float,
        canvasLeftForSegmentFill: Float,
    ) {
        when (index) {
            0 -> {
                canvas.drawPath(
                    canvasLeftForSegmentFill.buildSegmentPath(
                        top = segmentRect.top,
                        right = segmentRight,
                        bottom = segmentRect.bottom,
                        roundTopLeft = true,
                        roundTopRight = false,
                        roundBottomRight = false,
                        roundBottomLeft = true,
                    ),
                    paint,
                )
            }
            9 -> {
                canvas.drawPath(
                    canvasLeftForSegmentFill.buildSegmentPath(
                        top = segmentRect.top,
                        right = segmentRight,
                        bottom = segmentRect.bottom,
                        roundTopLeft = false,
                        roundTopRight = true,
                        roundBottomRight = true,
                        roundBottomLeft = false,
                    ),
                    paint,
                )
            }
            else -> {
                canvas.drawRect(
                    canvasLeftForSegmentFill,
                    segmentRect.top,
                    segmentRight,
                    segmentRect.bottom,
                    paint,
                )
            }
        }
    }

    // Builds a rectangle from this left edge, rounding the selected corners with a radius of at most 8
    private fun Float.buildSegmentPath(
        top: Float,
        right: Float,
        bottom: Float,
        roundTopLeft: Boolean,
        roundTopRight: Boolean,
        roundBottomRight: Boolean,
        roundBottomLeft: Boolean,
    ): Path {
        // Each radius is capped at half the size. For example, width 30 and height 12 give radiusX
        // 8, radiusY 6, a straight top of 14 and a straight side of 0.
        val width = right - this
        val height = bottom - top
        val radiusX = if (8f > width / 2) width / 2 else 8f
        val radiusY = if (8f > height / 2) height / 2 else 8f
        val straightWidth = width - 2 * radiusX
        val straightHeight = height - 2 * radiusY

        val path = Path()
        // Traces counterclockwise from just below the top-right corner. A rounded corner is a
        // quadratic curve whose control point sits on the corner. An unrounded one is two lines
        // that meet at it.
        path.moveTo(right, top + radiusY)
        if (roundTopRight) {
            path.rQuadTo(0f, -radiusY, -radiusX, -radiusY)
        } else {
            path.rLineTo(0f, -radiusY)
            path.rLineTo(-radiusX, 0f)
        }
        path.rLineTo(-straightWidth, 0f)
        if (roundTopLeft) {
            path.rQuadTo(-radiusX, 0f, -radiusX, radiusY)
        } else {
            path.rLineTo(-radiusX, 0f)
            path.rLineTo(0f, radiusY)
        }
        path.rLineTo(0f, straightHeight)
        if (roundBottomLeft) {
            path.rQuadTo(0f, radiusY, radiusX, radiusY)
        } else {
            path.rLineTo(0f, radiusY)
            path.rLineTo(radiusX, 0f)
        }
        path.rLineTo(straightWidth, 0f)
        if (roundBottomRight) {
            path.rQuadTo(radiusX, 0f, radiusX, -radiusY)
        } else {
            path.rLineTo(radiusX, 0f)
            path.rLineTo(0f, -radiusY)
        }
        path.rLineTo(0f, -straightHeight)
        path.close()
        return path
    }

    /**
     * Returning true tells Drawable that the appearance changed.
     */
    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        // level runs from 0 to 10,000, so 3500 gives 0.35.
        val progress = level / 10_000F
        // Let w = full width
        // (10 * segment width) + (9 * spacing) = w
        // segment width = (w - (9 * spacing)) / 10
        val segmentWidth = (this.bounds.width() - (9 * this.segmentGap)) / 10
        this.segmentRect.set(
            0f,
            0f,
            (segmentWidth),
            this.segmentHeight,
        )
        // Centers the segments vertically within the track height.
        segmentRect.offset(0f, (this.trackHeight - this.segmentHeight) / 2)

        // Draw thumb
        this.thumbPosition?.let {
            // The thumb's x is its fraction times the width. It is drawn before the segments, so
            // they paint over it where they overlap.
            val pos = (it * this.bounds.width())
            this.paint.color = this.thumbColor
            canvas.drawCircle(pos, this.trackHeight / 2, this.thumbRadius, this.paint)
            this.paint.color = this.inactiveColor
        }

        this.paint.color = this.activeColor
        // Paint starts active and switches to inactive at the segment holding the progress, and it
        // never switches back. So every later segment is inactive.
        for (i in 0..9) {
            val segmentStart = i / 10F
            val segmentEnd = (i + 1) / 10F
            // The range is closed, so a boundary value like 0.3 matches both segment 2 and segment
            // 3. Segment 2 then ends fully active, and segment 3 draws a zero-width first piece in
            // the inactive color.
            val inThisSegment = progress in segmentStart..segmentEnd
            val segmentRight: Float
            if (inThisSegment) {
                val leftEdge = segmentRect.left
                val percentageIntoSegment = progress - segmentStart
                // Multiplying by 10 turns the progress within a segment's tenth into a share of
                // its width. For example, progress 0.35 in segment 3 gives 0.05 * 10 = half the
                // width.
                val canvasLeft = leftEdge + (percentageIntoSegment * (10 * segmentWidth))
                this.drawSegment(i, canvas, canvasLeft, leftEdge)
                segmentRight = segmentRect.right
                this.paint.color = this.inactiveColor
                this.drawSegment(i, canvas, segmentRight, canvasLeft)
            } else {
                if (this.paint.color == activeColor) {
                    // Active segments before the split also cover the following gap, so the filled
                    // part reads as one continuous bar.
                    segmentRight = segmentRect.right + this.segmentGap
                    this.drawSegment(i, canvas, segmentRight, segmentRect.left)
                } else {
                    segmentRight = segmentRect.right
                    this.drawSegment(i, canvas, segmentRight, segmentRect.left)
                }
            }

            // Advances by one segment width plus one gap.
            segmentRect.offset(segmentRect.width() + this.segmentGap, 0f)
        }
    }

    /**
     * Alpha and color filters are ignored, and only the constructor colors are painted.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
