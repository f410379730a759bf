/*
 * Switches an EditText between masked and plain password display. It also sets the observable
 * toggle icon to match, choosing night or day drawables by dark mode.
 */
package ui.password

import android.widget.EditText
import androidx.databinding.ObservableInt
import app.text.DisplayUtils
import com.taltato.user.R
import login.SafePasswordTransformation

fun togglePasswordVisibility(editText: EditText, toggleImage: ObservableInt) {
    // A SafePasswordTransformation present means the text is masked now, so clearing it reveals
    // the text and sets the show icon.
    if (editText.transformationMethod is SafePasswordTransformation) {
        editText.transformationMethod = null
        if (DisplayUtils.isDarkMode(editText.context)) {
            toggleImage.set(R.drawable.ic_password_show_night)
        } else {
            toggleImage.set(R.drawable.ic_password_show)
        }
    } else {
        // Lazily create the shared transformation instance.
        val transformation = SafePasswordTransformation.instance
            ?: synchronized(SafePasswordTransformation) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                SafePasswordTransformation.instance
                    ?: SafePasswordTransformation().also { SafePasswordTransformation.instance = it }
            }
        editText.transformationMethod = transformation
        if (DisplayUtils.isDarkMode(editText.context)) {
            toggleImage.set(R.drawable.ic_password_hide_night)
        } else {
            toggleImage.set(R.drawable.ic_password_hide)
        }
    }
    // Puts the cursor after the last character, for example at 8 for an 8-character password, once
    // the display has changed.
    editText.setSelection(editText.text.toString().length)
}
