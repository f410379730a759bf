/*
 * Span that colors its text and, on click, runs an optional action; a null action makes clicks do
 * nothing.
 */
package app.sheet

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    val color: Int,
    val onClickAction: (() -> Unit)?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickAction?.invoke()
    }

    override fun updateDrawState(drawState: TextPaint) {
        drawState.color = color
    }
}
