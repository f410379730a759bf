/*
 * Check box that picks one of two system_option drawables at construction from the inflated
 * checked state, then hands later changes to a CheckedChangeDispatcher built with this box and 0.
 * It defaults to the AppCompat checkbox style attribute and, unlike MyCheckBox, does not vary with
 * night mode.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.taltato.util.R
import app.ui.listeners.CheckedChangeDispatcher

class SystemCheckBox : AppCompatCheckBox {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, androidx.appcompat.R.attr.checkboxStyle
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        if (isChecked) {
            setButtonDrawable(R.drawable.system_option_checked_fix)
        } else {
            setButtonDrawable(R.drawable.system_option_default_fix)
        }
        setOnCheckedChangeListener(CheckedChangeDispatcher(this, 0))
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
