/*
 * Relative layout that keeps its RoundDelegate private and forwards color changes to it. Plain
 * background color, stroke color and a multi-color background all go to the delegate instead of
 * the View setters. After each layout the delegate either gets half the height as radius or
 * rebuilds its background.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.ui.listeners.RoundDelegate

class RoundRelativeLayout : RelativeLayout {
    private val delegate: RoundDelegate
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        delegate = RoundDelegate(this, context, attrs)
    }

    /**
     * super is not called, so the color shows only through the background the delegate draws.
     */
    override fun setBackgroundColor(color: Int) {
        delegate.setBackgroundColor(color)
    }

    fun setStrokeColor(color: Int) {
        delegate.setStrokeColor(color)
    }

    fun setBackgroundColors(backgroundColors: IntArray) {
        // The colors are stored first and the background is rebuilt right away, rather than
        // waiting for the next onLayout.
        delegate.backgroundColors = backgroundColors
        delegate.updateBackground()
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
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
