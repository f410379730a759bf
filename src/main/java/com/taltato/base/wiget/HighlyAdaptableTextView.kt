/*
 * A text view whose measured size comes from an EQMeasureHelper attached to its own EQRadarView
 * rather than from the normal text measurement; padding is added to each side.
 */
package com.taltato.base.wiget

import app.ui.listeners.EQMeasureHelper
import app.ui.listeners.EQRadarView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class HighlyAdaptableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    private val helper = EQRadarView(context, attrs)
    private val adapter = EQMeasureHelper(context, attrs)

    @Synchronized override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        helper.measuring = true
        adapter.attach(helper)
        val measureHeight = adapter.measureHeight(null)
        val measureWidth = adapter.measureWidth(null)
        // A non-zero result from measureWidth or measureHeight is used as is. A zero result falls
        // back to resolveSizeAndState with a desired size of 0, so an exact 200px spec gives 200
        // plus padding while wrap_content gives just the padding.
        setMeasuredDimension(
            paddingLeft + paddingRight + if (measureWidth == 0) View.resolveSizeAndState(
                measureWidth,
                widthMeasureSpec,
                0
            ) else measureWidth,
            (if (measureHeight == 0) View.resolveSizeAndState(
                measureHeight,
                heightMeasureSpec,
                0
            ) else measureHeight) + (paddingTop + paddingBottom)
        )
    }
}
