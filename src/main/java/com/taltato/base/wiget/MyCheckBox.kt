/*
 * Check box that draws its own button image from four drawables, chosen by checked state and by
 * whether DisplayUtils reports night mode. The three-argument constructor sets the image for the
 * inflated state and installs a MyCheckBoxListener built with this box; updateButtonDrawable is
 * public so the image can be chosen again whenever the state changes.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.taltato.util.R
import app.text.DisplayUtils
import app.ui.listeners.MyCheckBoxListener

class MyCheckBox : AppCompatCheckBox {
    constructor(context: Context) : this(context, null)
    /**
     * DEFAULT_VALUE is 0, and a defStyleAttr of 0 makes Android look up no theme style for
     * defaults, so only the XML attributes apply.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, DEFAULT_VALUE
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        updateButtonDrawable(isChecked)
        setOnCheckedChangeListener(MyCheckBoxListener(this))
    }

    fun updateButtonDrawable(checked: Boolean) {
        if (checked) {
            if (context != null && DisplayUtils.isNightMode(
                    context
                )
            ) {
                setButtonDrawable(R.drawable.option_checked_fix_night)
            } else {
                setButtonDrawable(R.drawable.option_checked_fix)
            }
        } else {
            if (context != null && DisplayUtils.isNightMode(
                    context
                )
            ) {
                setButtonDrawable(R.drawable.option_default_fix_night)
            } else {
                setButtonDrawable(R.drawable.option_default_fix)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
