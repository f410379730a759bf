/*
 * A text view used as a spacer. Its height follows the system navigation area plus an optional
 * extra, and its width is resolved from the parent's spec with a desired size of 0.
 */
package com.taltato.base.wiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.taltato.util.R
import app.text.DisplayUtils

class HighlyNavigationView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    style: Int = 0
) : AppCompatTextView(context, attr, style) {
    private var extraHeight = 0
    private var navigationHeight = 0

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.HighlyNavigationView)
        // extraHeight is read as an integer number of dp and is added only when the system bars
        // are shown.
        extraHeight = typedArray.getInt(R.styleable.HighlyNavigationView_extraHeight, 0)
        typedArray.recycle()
        updateHeight(context)
    }

    /**
     * The height is recomputed on every measure, so a change in screen state takes effect on the
     * next layout; the height spec is ignored.
     */
    @Synchronized override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateHeight(context)
        setMeasuredDimension(
            View.resolveSizeAndState(0, widthMeasureSpec, 0),
            navigationHeight
        )
    }

    fun updateHeight(context: Context) {
        val screenInfo = DisplayUtils.getScreenInfo(context)
        // With the system bars hidden (screenInfo.first) it is always 26dp and ignores extraHeight.
        if (screenInfo.first) {
            navigationHeight = DisplayUtils.dpToPxRounded(context, 26f)
        } else {
            val navigationBarHeight = DisplayUtils.getNavigationBarHeight(context.resources)
            // An extraHeight of 0 adds nothing, without a conversion call.
            val extraStack = if (extraHeight == 0) {
                0
            } else {
                DisplayUtils.dpToPxRounded(context, extraHeight.toFloat())
            }
            // Example: an extra that converts to 24px and a 144px bar give a height of 168; a
            // reported bar height of 0 falls back to 26dp plus the extra.
            navigationHeight =
                extraStack + if (navigationBarHeight == 0) DisplayUtils.dpToPxRounded(context, 26f) else navigationBarHeight
        }
    }
}
