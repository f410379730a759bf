package dialogs

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * Texts and settings of an input dialog, bound to its layout as variable 7.
 */
class InputDialogState {
    /**
     * What the value is for; the advanced equalizer uses 5 for a frequency and 3 for a Q factor.
     */
    var type = 0
    var mode = 0

    /**
     * False keeps the dialog open until one of its buttons is used. Read when the dialog is
     * created.
     */
    var dismissible = true

    val title = ObservableField<String>()
    val message = ObservableField<String>()
    val cancelText = ObservableField<String>()
    val confirmText = ObservableField<String>()

    /**
     * The text in the input field.
     */
    val text = ObservableField<String>()

    /**
     * An android.text.InputType value for the input field.
     */
    val inputType = ObservableField<Int>()

    // Read by the edit_input_dialog binding (ui.binding2.InputFieldBinding), which writes edits back to inputText.
    /** The layout's names for [title] and [cancelText] (its secondary button). */
    @JvmField val label = title
    @JvmField val subtitle = cancelText
    /** The layout's name for [text]: one field, so what the user types is what the callers read. */
    @JvmField val inputText = text
    /** The layout's name for [message], shown while the validator refuses the text. */
    @JvmField val counterText = message
    @JvmField val counterVisible = ObservableBoolean()
    @JvmField val counterColor = ObservableField<Int>()
    @JvmField val dividerColor = ObservableField<Int>()
    @JvmField val confirmEnabled = ObservableBoolean()
}
