package ui.input

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports the height the soft keyboard covers at the bottom of the window, and 0 when it is
 * hidden, each time that height changes. Covered heights up to 15% of the window (system bars)
 * count as no keyboard.
 */
class KeyboardHeightListener(
    private val view: View,
    private val onHeightChanged: (Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastHeight = -1

    override fun onGlobalLayout() {
        val visible = Rect()
        view.getWindowVisibleDisplayFrame(visible)
        val rootHeight = view.rootView.height
        val covered = rootHeight - visible.bottom
        val height = if (covered > rootHeight * 0.15) covered else 0
        if (height != lastHeight) {
            lastHeight = height
            onHeightChanged(height)
        }
    }
}
