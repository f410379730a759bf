/*
 * Extends the platform number picker so that the wheel does not wrap, its children cannot take
 * focus, the selection divider is tinted with a theme color, and TextView children get a theme
 * text appearance. All three constructors run the same setup after the superclass constructor. The
 * divider is reached by reflection, and any failure there is swallowed, so the divider keeps its
 * default look.
 */
package io.mimi.sdk.ux.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.AttrRes
import io.mimi.sdk.ux.R
import app.ui.feedback.ViewHelper
import app.ui.feedback.getThemeColor

internal class StyledNumberPicker : NumberPicker {
    /**
     * Theme attribute ids, resolved against the context only when used.
     */
    companion object {
        @AttrRes
        private val tintColor = R.attr.mimiTertiaryTintColorNormal

        @AttrRes
        private val textAppearance = R.attr.mimiTextAppearanceCompactBodyHighlighted
    }

    constructor(context: Context) : super(context) {
        // Init default settings.
        wrapSelectorWheel = false
        // Blocks focus for every child, including the picker's own text input.
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        // Tint selection divider color.
        try {
            NumberPicker::class.java
                .declaredFields
                .first {
                    // The field is private to NumberPicker; if it is absent, first throws, and the
                    // catch below skips tinting.
                    it.name == "mSelectionDivider"
                }
                .apply {
                    isAccessible = true
                }
                .let {
                    // A null field value makes this cast throw, which is also caught.
                    val drawable = it[this] as Drawable
                    drawable.setTint(getThemeColor(context, tintColor))
                    // setTint changes the drawable in place, so writing the same object back
                    // leaves the reference unchanged.
                    it[this] = drawable
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Init default settings.
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        // Tint selection divider color.
        try {
            NumberPicker::class.java
                .declaredFields
                .first {
                    it.name == "mSelectionDivider"
                }
                .apply {
                    isAccessible = true
                }
                .let {
                    val drawable = it[this] as Drawable
                    drawable.setTint(getThemeColor(context, tintColor))
                    it[this] = drawable
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Same setup again, for the style-attribute inflation path.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Init default settings.
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS

        // Tint selection divider color.
        try {
            NumberPicker::class.java
                .declaredFields
                .first {
                    it.name == "mSelectionDivider"
                }
                .apply {
                    isAccessible = true
                }
                .let {
                    val drawable = it[this] as Drawable
                    drawable.setTint(getThemeColor(context, tintColor))
                    it[this] = drawable
                }
        } catch (e: Exception) {
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // Style TextView children.
        if (child is TextView) {
            // Only TextView children are restyled; other views pass through unchanged.
            with(ViewHelper) { child.applyTextAppearance(textAppearance) }
        }

        // Proceed.
        super.addView(child, index, params)
    }
}
