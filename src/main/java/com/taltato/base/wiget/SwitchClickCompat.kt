/*
 * Switch whose toggling is gated by needClick. While needClick is true, move events are swallowed
 * and toggle does nothing, so neither dragging nor tapping changes the state. Setting it to false
 * through setCanClick restores normal switching.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.R

class SwitchClickCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle
) :
    SwitchCompat(context, attrs, defStyleAttr) {
    var needClick = true

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (needClick && ev?.action == MotionEvent.ACTION_MOVE) {
            return true
        }
        return super.onTouchEvent(ev)
    }

    fun setCanClick(canClick: Boolean) {
        needClick = canClick
    }

    final override fun toggle() {
        if (!needClick) {
            super.toggle()
        }
    }
}
