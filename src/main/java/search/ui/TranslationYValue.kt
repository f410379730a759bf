package search.ui

import android.widget.PopupWindow

/**
 * Dismiss listener of the search popup window; hands the event to the dialog, which clears its
 * showing flag.
 */
internal class TranslationYValue(private val dialog: SearchDialog) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        dialog.onDismiss()
    }
}
