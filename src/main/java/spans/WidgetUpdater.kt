package spans

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable part of a text; a tap runs the action (ConfirmDialog's key strings).
 */
class WidgetUpdater(private val action: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
