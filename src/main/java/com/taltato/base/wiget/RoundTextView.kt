/*
 * Text view that forwards background color, stroke color and stroke width to a RoundDelegate,
 * which draws the rounded, circular or square shape set by its XML attributes. Stroke width is
 * given in dp and stored in pixels. Layout and measure reshape the view the same way as the other
 * Round widgets.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.taltato.util.R
import app.ui.listeners.RoundDelegate

class RoundTextView : AppCompatTextView {
    val delegate: RoundDelegate
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, android.R.attr.textViewStyle
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // The delegate receives this view while its constructor is still running; the suppression
        // silences the warning about leaking this.
        @Suppress("LeakingThis")
        delegate = RoundDelegate(this, context, attrs)
    }

    fun setStrokeColor(color: Int) {
        delegate.setStrokeColor(color)
    }

    fun setStrokeWidth(width: Int) {
        // Multiplies dp by density and adds 0.5 before truncating, which rounds to the nearest
        // pixel: 1 dp at density 2.75 gives 3.25, stored as 3.
        delegate.strokeWidth =
            (width * delegate.view.resources.displayMetrics.density + 0.5f).toInt()
        delegate.updateBackground()
    }

    override fun setBackgroundColor(color: Int) {
        // A color of 0 is replaced with the nt_transparent color resource before it reaches the
        // delegate. Any other value passes through unchanged, and View's own setter is never
        // called.
        if (color == 0) {
            delegate.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.nt_transparent
                )
            )
        } else {
            delegate.setBackgroundColor(color)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (delegate.isCircle) {
            delegate.setRadius(height / 2)
        } else {
            delegate.updateBackground()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (delegate.isSquare && width > 0 && height > 0) {
            val vertical = width >= height
            val size = if (vertical) width else height
            val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            super.onMeasure(spec, spec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
