package app.span

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable text span that runs the given action when tapped.
 */
class ClickableActionSpan(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
