/*
 * Wraps a single callback as a TextWatcher: only the after-change event is forwarded, with the
 * edited Editable, and the other two notifications are ignored.
 */
package app.ui.feedback

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(private val afterTextChangedCallback: (Editable) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        afterTextChangedCallback.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Nothing to do here
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Nothing to do here
    }
}
