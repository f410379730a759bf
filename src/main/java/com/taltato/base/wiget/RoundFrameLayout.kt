/*
 * Frame layout that hands its background to a RoundDelegate and reshapes it after every layout. In
 * circle mode the delegate gets a radius of half the height, 24 for a view 48 pixels high;
 * otherwise the background is rebuilt for the new bounds.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ui.listeners.RoundDelegate

class RoundFrameLayout : FrameLayout {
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
        // Uses the size from the last layout, so a first measure, with zero width and height, is
        // never squared.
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
