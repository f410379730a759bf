/*
 * Draws a barcode-scanner viewfinder on top of the ZXing embedded ViewfinderView with the laser
 * line turned off. It shows a mask over the whole view with a rounded-corner hole at the framing
 * rectangle, plus a rounded border. The hole is made by drawing an opaque rounded rectangle first,
 * then painting the mask with SRC_OUT. Each frame schedules a partial redraw 80 ms later.
 */
package com.taltato.telrolio.equalizer.qrcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.journeyapps.barcodescanner.ViewfinderView
import com.taltato.ear.base.R
import androidx.core.content.ContextCompat
import app.text.DisplayUtils

class CustomViewFinderView(context: Context, attrs: AttributeSet) : ViewfinderView(context, attrs) {
    var strokePaint: Paint = Paint()

    /**
     * SRC_OUT keeps the source only where the destination is transparent, so the mask covers
     * everything except the rounded rectangle drawn just before it.
     */
    val xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)

    var borderColor: Int = 0

    var strokeWidth: Float = 0f

    init {
        setLaserVisibility(false)
        borderColor = ContextCompat.getColor(context, R.color.nt_red_700)
        strokeWidth = DisplayUtils.dpToPxFloat(context, 2f)
        // A hardware layer gives the view its own offscreen buffer. The black rectangle therefore
        // acts as the SRC_OUT destination instead of whatever lies beneath the view.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        strokePaint.setStrokeWidth(strokeWidth)
        strokePaint.setColor(borderColor)
        strokePaint.setStyle(Paint.Style.STROKE)
    }

    /**
     * The same 20 dp radius is used for the hole and the border, so the stroke follows the cut-out
     * edge.
     */
    var cornerRadius: Float = DisplayUtils.dpToPxFloat(context, 20f)

    override fun onDraw(canvas: Canvas?) {
        // Sizes are refreshed from the library state. If the framing rect or preview size is still
        // null, nothing is drawn and no further redraw is scheduled.
        refreshSizes()
        val frame = framingRect
        val previewFrame = previewSize
        if (frame == null || previewFrame == null) {
            return
        }
        val width: Int = getWidth()
        val height: Int = getHeight()

        // Black only matters as opaque destination pixels for the SRC_OUT pass that follows.
        paint.setColor(Color.BLACK)
        if (canvas != null) {
            canvas.drawRoundRect(
                frame.left.toFloat(),
                frame.top.toFloat(),
                frame.right.toFloat(),
                frame.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                paint
            )
        }

        // Draw piercing shadow
        paint.setStyle(Paint.Style.FILL)
        paint.setStrokeWidth(0f)
        paint.setColor(maskColor)
        paint.setXfermode(xfermode)
        if (canvas != null) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
        // The inherited paint is reused for the black rectangle on the next frame. Without this
        // reset, that rectangle would also be drawn with SRC_OUT.
        paint.setXfermode(null)

        if (canvas != null) {
            canvas.drawRoundRect(
                frame.left.toFloat(),
                frame.top.toFloat(),
                frame.right.toFloat(),
                frame.bottom.toFloat(),
                cornerRadius,
                cornerRadius,
                strokePaint
            )
        }

        // Request another update at the animation interval, but not
        // repaint the entire frame.
        postInvalidateDelayed(
            80L,
            frame.left - 6,
            frame.top - 6,
            frame.right + 6,
            frame.bottom + 6
        )
    }
}
