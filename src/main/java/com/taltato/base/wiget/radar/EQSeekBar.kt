/*
 * A seek bar that always asks its parent not to intercept its touches. On touch down it first
 * dispatches a copy of the event as a move, so the press is also handled as a move.
 */
package com.taltato.base.wiget.radar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class EQSeekBar : AppCompatSeekBar {

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The copy is recycled after dispatch, and the original down still goes to the default
            // handler.
            val obtain = MotionEvent.obtain(event)
            obtain.action = MotionEvent.ACTION_MOVE
            dispatchTouchEvent(obtain)
            obtain.recycle()
        }
        return super.onTouchEvent(event)
    }
}
