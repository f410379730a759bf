package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * Draws the background of the Round* views: a GradientDrawable with a corner radius, an optional
 * stroke, and one colour or a gradient of colours. With isCircle the owner keeps the radius at
 * half its height; with isSquare it measures itself square.
 */
class RoundDelegate(val view: View, context: Context, attrs: AttributeSet?) {
    var isCircle = false
    var isSquare = false
    var strokeWidth = 0
    var backgroundColors: IntArray? = null

    private var cornerRadius = 0
    private var strokeColorValue = Color.TRANSPARENT
    private var solidColor = (view.background as? ColorDrawable)?.color ?: Color.TRANSPARENT

    /**
     * A drawable background from the layout (not a plain colour) is kept until a colour is set.
     */
    private var keepOwnBackground = view.background != null && view.background !is ColorDrawable

    fun setRadius(radius: Int) {
        cornerRadius = radius
        updateBackground()
    }

    fun setBackgroundColor(color: Int) {
        solidColor = color
        backgroundColors = null
        keepOwnBackground = false
        updateBackground()
    }

    fun setStrokeColor(color: Int) {
        strokeColorValue = color
        updateBackground()
    }

    fun updateBackground() {
        val colors = backgroundColors
        if (keepOwnBackground && colors == null) return
        val drawable = GradientDrawable()
        if (colors != null && colors.size > 1) {
            drawable.colors = colors
        } else {
            drawable.setColor(colors?.firstOrNull() ?: solidColor)
        }
        drawable.cornerRadius = cornerRadius.toFloat()
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColorValue)
        }
        view.background = drawable
    }
}
