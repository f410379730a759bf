package app.authflow.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import io.mimi.sdk.authflow.R
import io.mimi.sdk.authflow.step.BaseKeyboardAwareContentSection

internal class KeyboardPaddingUpdater(private val section: BaseKeyboardAwareContentSection) :
    (Int) -> Unit {
    override fun invoke(height: Int) {
        // A positive height becomes the bottom padding; zero or below falls back to the standard
        // padding dimension.
        val scrollable = height > 0
        val bottomPadding = when {
            scrollable -> height
            else -> section.view.context.resources.getDimensionPixelSize(R.dimen.mimi_standard_padding)
        }
        val root = section.view as ViewGroup
        // The content takes the root's left, top and right padding and only changes the bottom one
        root.getChildAt(0).setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottomPadding)
        // Keyboard-aware views are hidden while the height is positive and shown again at zero or
        // below.
        section.focusViews.forEach { it.isVisible = !scrollable }
    }
}
