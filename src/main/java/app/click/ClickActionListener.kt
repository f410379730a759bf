package app.click

import android.view.View
import app.ui.ViewBindings

/**
 * Throttled click on a view: a click is passed to listener only when no throttled click was
 * accepted in the last 100 ms. The window is ViewBindings.lastClickTime, shared with the other
 * throttled listeners; only accepted clicks move it. kind 1 is the throttled view click.
 */
class ClickActionListener(
    private val view: View,
    private val listener: View.OnClickListener?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ViewBindings.lastClickTime > System.currentTimeMillis() - 100L) {
            return
        }
        ViewBindings.lastClickTime = System.currentTimeMillis()
        // A null listener still uses up the throttle window.
        listener?.onClick(view)
    }
}
