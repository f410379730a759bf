/*
 * Image view that turns one touch gesture into slide callbacks on a SlidingListener, passing the
 * raw screen Y of the press and of the current or final point. Once a press starts, every event of
 * the gesture is reported as handled and never reaches the image view's own touch handling. A
 * release with no move in between is reported as a cancel, not an end.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class SlidingBlackView : AppCompatImageView {
    private var slidingListener: SlidingListener? = null
    private var touching = false
    // Set on down, cleared on move: still true on up means the touch never moved
    private var longPressed = false
    private var downY = 0f
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    fun setSlidingListener(listener: SlidingListener) {
        slidingListener = listener
    }

    interface SlidingListener {
        fun onSlideStart()
        fun onSlideMove(startY: Float, currentY: Float)
        fun onSlideEnd(startY: Float, endY: Float)
        fun onSlideCancel()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event falls to the else branch and, with no gesture active, is passed to super.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event!!.rawY
                slidingListener?.onSlideStart()
                touching = true
                longPressed = true
            }

            MotionEvent.ACTION_MOVE -> if (touching) {
                longPressed = false
                slidingListener?.onSlideMove(downY, event!!.rawY)
            }

            // Example: a press at 500 and a move to 420 give onSlideMove(500, 420); a release at
            // 400 then gives onSlideEnd(500, 400).
            MotionEvent.ACTION_UP -> if (touching) {
                if (longPressed) {
                    slidingListener?.onSlideCancel()
                } else {
                    slidingListener?.onSlideEnd(downY, event!!.rawY)
                }
                longPressed = false
                touching = false
                return true
            }

            MotionEvent.ACTION_CANCEL -> if (touching) {
                slidingListener?.onSlideCancel()
                longPressed = false
                touching = false
                return true
            }

            else -> {}
        }
        // Returning true while touching keeps the rest of the gesture coming to this view.
        return if (touching) true else super.dispatchTouchEvent(event)
    }
}
