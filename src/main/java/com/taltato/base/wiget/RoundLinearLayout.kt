/*
 * Linear layout whose background shape comes from a RoundDelegate built from its attributes; both
 * constructors end in the two-argument one, which creates the delegate. Layout applies circle mode
 * or rebuilds the background, and measure can force a square.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.listeners.RoundDelegate

class RoundLinearLayout : LinearLayout {
    val delegate: RoundDelegate
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        delegate = RoundDelegate(this, context, attrs)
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
        // Squares to the larger side of the previous layout, so 80 by 120 becomes exactly 120 by
        // 120; both specs become EXACTLY, which replaces what the parent asked for.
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
