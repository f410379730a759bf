package ui.input

import android.text.Editable
import android.widget.EditText

/**
 * After each edit, removes every space from the field's text; the cursor goes to the end. Text
 * without spaces is left alone, so setting the stripped text does not loop.
 */
class SpaceStrippingFilter(private val editText: EditText) : (Editable) -> Unit {
    override fun invoke(text: Editable) {
        val typed = text.toString()
        if (typed.contains(' ')) {
            val stripped = typed.replace(" ", "")
            editText.setText(stripped)
            editText.setSelection(stripped.length)
        }
    }
}
