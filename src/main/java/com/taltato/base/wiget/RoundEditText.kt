/*
 * Edit text whose rounded or circular background is drawn by a RoundDelegate built from the XML
 * attributes. After each layout it either sets the corner radius to half the height (circle mode)
 * or rebuilds the background for the new size, and in square mode it measures itself as a square.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.ui.listeners.RoundDelegate

class RoundEditText : AppCompatEditText {
    val delegate: RoundDelegate
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, android.R.attr.editTextStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        delegate = RoundDelegate(this, context, attrs)
    }

    fun setStrokeColor(color: Int) {
        delegate.setStrokeColor(color)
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
        // width and height are still zero before the first layout, so squaring only starts with a
        // later measure. It uses the larger side of the last layout: a 120 by 80 view is measured
        // as exactly 120 by 120.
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
