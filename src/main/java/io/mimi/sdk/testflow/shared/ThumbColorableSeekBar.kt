/*
 * A seek bar whose thumb is tinted by a color state list with one color for the enabled state and
 * one for the disabled state. The colors come either from XML attributes read in the constructor
 * or from theme attributes when applyThemeThumbColors is called. A later call replaces the earlier
 * tint. The constructor also installs a fixed progress drawable, which goes through the overridden
 * setProgressDrawable.
 */
package io.mimi.sdk.testflow.shared

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat
import io.mimi.sdk.testflow.R
import app.ui.feedback.getThemeColor

open class ThumbColorableSeekBar : AppCompatSeekBar {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let { setThumbAttributeColors(it) }
        progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.mimi_seekbar_progress_drawable, context.theme)
    }

    private fun setThumbAttributeColors(attrs: AttributeSet) {
        val enabledColorAttr = R.styleable.MimiThumbColorableSeekBar_mimi_thumbEnabledColor
        val disabledColorAttr = R.styleable.MimiThumbColorableSeekBar_mimi_thumbDisabledColor

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MimiThumbColorableSeekBar)
        // An unset attribute reads as transparent, and the checks below then leave that state out
        // of the color list.
        val enabledColor = attributes.getColor(enabledColorAttr, Color.TRANSPARENT)
        val disabledColor = attributes.getColor(disabledColorAttr, Color.TRANSPARENT)

        attributes.recycle()

        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<Int>()

        if (enabledColor != Color.TRANSPARENT) {
            states.add(intArrayOf(android.R.attr.state_enabled))
            colors.add(enabledColor)
        }

        if (disabledColor != Color.TRANSPARENT) {
            // The negated attribute matches any state set without state_enabled. It comes after
            // the enabled entry, so an enabled bar matches the first spec.
            states.add(intArrayOf(-android.R.attr.state_enabled))
            colors.add(disabledColor)
        }

        // With both colors transparent, the existing thumb tint is kept as it was.
        if(states.isNotEmpty()) {
            thumbTintList = ColorStateList(states.toTypedArray(), colors.toIntArray())
        }
    }

    fun applyThemeThumbColors(isThumbEnabled: Boolean) {
        val enabledColor = getThemeColor(context, R.attr.mimiSecondaryTintColorNormal)
        val highlightedColor = getThemeColor(context, R.attr.mimiTertiaryTintColorHighlighted)
        val errorColor = getThemeColor(context, R.attr.mimiErrorColor)

        val states = mutableListOf<IntArray>()
        val colors = mutableListOf<Int>()

        if (enabledColor != Color.TRANSPARENT) {
            states.add(intArrayOf(android.R.attr.state_enabled))

            // The enabled state shows the normal tint when isThumbEnabled is true and the error
            // color otherwise. The flag only picks the color and does not change whether the view
            // is enabled.
            colors.add(
                if(isThumbEnabled) enabledColor
                else errorColor
            )
        }

        // The disabled state always gets the highlighted color, whatever isThumbEnabled says.
        if (highlightedColor != Color.TRANSPARENT) {
            states.add(intArrayOf(-android.R.attr.state_enabled))
            colors.add(highlightedColor)
        }

        if(states.isNotEmpty()) {
            thumbTintList = ColorStateList(states.toTypedArray(), colors.toIntArray())
        }
    }

    override fun setProgressDrawable(value: Drawable?) {
        super.setProgressDrawable(value)
        val progress = this.progress
        // Setting the same value alone would be ignored, so progress is stepped away and back to
        // make the new drawable show the current level. For example, progress 5 goes to 4 and then
        // back to 5.
        this.progress = progress - 1
        this.progress = progress
    }
}
