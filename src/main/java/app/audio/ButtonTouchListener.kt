package app.audio

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * The hearing test's response button: tells [onPressedChanged] true when the finger goes down and
 * false when it is lifted or the touch is cancelled.
 */
class ButtonTouchListener(private val onPressedChanged: (Boolean) -> Unit) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                onPressedChanged(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                onPressedChanged(false)
            }
        }
        return true
    }
}
