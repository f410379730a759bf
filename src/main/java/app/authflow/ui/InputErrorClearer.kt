package app.authflow.ui

import android.text.Editable
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Text change callback that clears the layout's error message once the edit text has content.
 */
internal class InputErrorClearer(
    private val editText: EditText,
    private val layout: TextInputLayout
) : (Editable) -> Unit {
    override fun invoke(s: Editable) {
        // Reads the edit text rather than the callback argument, so an empty field keeps any error
        // shown.
        if (editText.text.toString().isNotEmpty()) {
            layout.error = null
        }
    }
}
