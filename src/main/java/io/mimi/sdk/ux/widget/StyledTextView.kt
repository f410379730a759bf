package io.mimi.sdk.ux.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.mimi.sdk.ux.R
import app.sheet.StylingSpecs
import app.ui.feedback.getThemeColor

/**
 * A TextView that styles the text between pairs of delimiters listed in [stylingSpecs].
 * The delimiters are removed from the text; a delimiter without a pair is removed as well.
 * The spans of styled sections are created with the [onLinkClick] lambda.
 */
internal class StyledTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Setup link click handling.
        movementMethod = LinkMovementMethod.getInstance()
    }

    var onLinkClick: () -> Unit = {}

    /**
     * Runs after drawing, so new bounds apply from the next draw.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        // Draw default.
        super.dispatchDraw(canvas)

        // Align drawable's vertical center with text lines.
        val viewHeight = height / 2
        val headerRect = Rect()

        getLineBounds(0, headerRect)
        val offsetDrawableY = ((headerRect.bottom - headerRect.top) + 1) / 2 - viewHeight
        // Only the left and right drawables are moved.
        val drawables = compoundDrawables
        val left = drawables[0]
        left?.setBounds(
            0,
            offsetDrawableY,
            left.intrinsicWidth,
            left.intrinsicHeight + offsetDrawableY
        )
        val right = drawables[2]
        right?.setBounds(
            0,
            offsetDrawableY,
            right.intrinsicWidth,
            right.intrinsicHeight + offsetDrawableY
        )
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Spanned text is kept as is and not parsed again.
        super.setText(text?.let {
            when (it) {
                is Spanned -> it
                else -> {
                    // Reads onLinkClick when clicked, so assigning it after setText still takes
                    // effect.
                    val onClick = { onLinkClick() }

                    // Delimiter positions per styling spec, counted in the text without delimiters.
                    val delimiterPositions = LinkedHashMap<Int, MutableList<Int>>()
                    var removedCount = 0
                    val plainText = it.filterIndexed { index, ch ->
                        val idx = StylingSpecs.specsByDelimiter.keys.indexOfFirst { (open, close) ->
                            ch == open || ch == close
                        }
                        val isDelimiter = idx != -1
                        if (isDelimiter) {
                            // Positions are indices in the delimiter-free text: for a spec pairing
                            // < and >, "a<bc>d" gives positions 1 and 3 in "abcd", spanning "bc".
                            // Open and close characters are not told apart, and a character in
                            // several specs counts for the first.
                            delimiterPositions.getOrPut(idx) { ArrayList() }.add(index - removedCount)
                            removedCount++
                        }
                        !isDelimiter
                    }

                    val color = context?.let { getThemeColor(it, R.attr.mimiPrimaryTintColorNormal) } ?: Color.BLUE
                    val builder = SpannableStringBuilder(plainText)
                    for ((idx, positions) in delimiterPositions) {
                        // spanMakers is indexed by the order of stylingSpecs.keys, so both must
                        // list specs in the same order.
                        val spanMaker = StylingSpecs.specArray[idx]
                        // Consecutive positions form start/end pairs; an unpaired one is ignored.
                        positions.chunked(2)
                            .filter { range -> range.size == 2 }
                            .forEach { (start, end) ->
                                builder.setSpan(
                                    spanMaker(color, onClick),
                                    start,
                                    end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                    }
                    builder
                }
            }
        }, type)
    }
}
