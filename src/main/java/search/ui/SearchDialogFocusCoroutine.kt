/*
 * Makes the dialog's search field focusable in both touch and non-touch modes, focuses it and asks
 * the input method to show the keyboard for it.
 */
package search.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager

internal class SearchDialogFocusCoroutine(private val dialog: SearchDialog) {

    fun run() {
        dialog.searchInput?.isFocusable = true
        dialog.searchInput?.isFocusableInTouchMode = true
        // Focus is taken first because the input method shows the keyboard for the view that holds
        // focus.
        dialog.searchInput?.requestFocus()

        val service = dialog.searchInput?.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
        (service as InputMethodManager).showSoftInput(dialog.searchInput, 0)
    }
}
