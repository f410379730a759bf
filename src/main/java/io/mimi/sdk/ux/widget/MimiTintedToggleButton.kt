package io.mimi.sdk.ux.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.feedback.getThemeColor
import io.mimi.sdk.ux.R

/**
 * A ToggleButton that automatically tints its compound drawables
 * (icons) to match the button's text color states (checked/unchecked).
 *
 * Default tints use `mimiForegroundColorNormal` (checked) and
 * `mimiTertiaryTintColorNormal` (unchecked) from the parent theme.
 *
 * Attributes:
 * - `mimi_colorOn`: overrides the checked-state color
 * - `mimi_colorOff`: overrides the unchecked-state color
 */
class MimiTintedToggleButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = android.R.attr.buttonStyleToggle
) : AppCompatToggleButton(context, attrs, defStyle) {

  init {
    // Read custom color attributes
    val ta = context.obtainStyledAttributes(
      attrs,
      R.styleable.MimiTintedToggleButton,
      defStyle,
      0
    )
    // 0 serves as "unset", so an explicit fully transparent colour also falls back to the theme
    // colour.
    val colorOn = ta.getColor(
      R.styleable.MimiTintedToggleButton_mimi_colorOn,
      0
    )
    val colorOff = ta.getColor(
      R.styleable.MimiTintedToggleButton_mimi_colorOff,
      0
    )
    ta.recycle()

    // Fall back to theme defaults when not explicitly set
    val checkedColor = if (colorOn != 0) colorOn else
      getThemeColor(context, R.attr.mimiForegroundColorNormal)
    val uncheckedColor = if (colorOff != 0) colorOff else
      getThemeColor(context, R.attr.mimiTertiaryTintColorNormal)

    // Apply the text color state list (checked vs unchecked)
    setTextColor(
      ColorStateList(
        arrayOf(
          intArrayOf(android.R.attr.state_checked),
          intArrayOf(-android.R.attr.state_checked)
        ),
        intArrayOf(checkedColor, uncheckedColor)
      )
    )

    // Tint any compound drawables (icons) to match the text color
    applyTintToDrawables()
  }

  /**
   * Icons are tinted with textColors, the checked/unchecked list set in init, so they follow the
   * checked state. The call at the end of init re-tints any icon tinted earlier with the previous
   * text colours.
   */
  private fun applyTintToDrawables() {
    for (drawable in compoundDrawables.filterNotNull()) {
      DrawableCompat.setTintList(drawable, textColors)
    }
    // Relative and absolute getters may return the same drawables. Setting the same tint list
    // twice only sets it again.
    for (drawable in compoundDrawablesRelative.filterNotNull()) {
      DrawableCompat.setTintList(drawable, textColors)
    }
  }

  override fun setCompoundDrawables(
    left: Drawable?, top: Drawable?,
    right: Drawable?, bottom: Drawable?
  ) {
    // This is overridden so icons assigned after construction get the same tint.
    super.setCompoundDrawables(left, top, right, bottom)
    applyTintToDrawables()
  }

  override fun setCompoundDrawablesRelative(
    start: Drawable?, top: Drawable?,
    end: Drawable?, bottom: Drawable?
  ) {
    super.setCompoundDrawablesRelative(start, top, end, bottom)
    applyTintToDrawables()
  }
}
