package com.taltato.base.wiget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

/**
 * Horizontal scroll view that consumes every touch event without scrolling.
 */
class GestureScrollView(context: Context, attributeSet: AttributeSet?) : HorizontalScrollView(context, attributeSet) {
    /**
     * Returns true without calling super, so HorizontalScrollView's own drag and fling handling
     * never runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
