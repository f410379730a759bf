package com.taltato.base.wiget.verify

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.taltato.util.R

/**
 * Row of CODE_LENGTH one-digit boxes for an e-mail verification code. Typing a digit moves to
 * the next box and delete on an empty box goes back one. The listener hears when every box is
 * filled and when a digit is removed; removing a digit also ends the error look (red digits).
 */
class VerifyCodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnNumberInputListener {
        fun onInputCompleted()
        fun onInputCleared()
    }

    private var listener: OnNumberInputListener? = null
    private val boxes = ArrayList<EditText>()

    var showError = false
        set(value) {
            field = value
            val color = if (value) R.color.nt_red_700 else R.color.nt_F0F2F2_06080A
            boxes.forEach { it.setTextColor(ContextCompat.getColor(context, color)) }
        }

    val inputCode: String
        get() = boxes.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        for (i in 0 until CODE_LENGTH) {
            val box = EditText(context)
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.gravity = Gravity.CENTER
            box.addTextChangedListener(BoxWatcher(i))
            box.setOnKeyListener { _, keyCode, event ->
                // Delete on an empty box clears and focuses the one before it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isEmpty() && i > 0
                ) {
                    boxes[i - 1].text.clear()
                    boxes[i - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            boxes.add(box)
        }
        showError = false
    }

    fun setOnNumberInputListener(listener: OnNumberInputListener?) {
        this.listener = listener
    }

    private inner class BoxWatcher(private val index: Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()) {
                showError = false
                listener?.onInputCleared()
                return
            }
            if (index < CODE_LENGTH - 1) {
                boxes[index + 1].requestFocus()
            }
            if (inputCode.length == CODE_LENGTH) {
                listener?.onInputCompleted()
            }
        }
    }

    companion object {
        const val CODE_LENGTH = 6
    }
}
