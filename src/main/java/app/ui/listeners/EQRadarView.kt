package app.ui.listeners

import android.content.Context
import android.util.AttributeSet

/**
 * Measuring context of the HighlyAdaptable views and the EQ gain bar: sizes given in the layout
 * are fitted from the 414 dp wide design to the width of this screen.
 */
class EQRadarView(context: Context, attrs: AttributeSet?) {
    var measuring = false

    private var animated = true

    /** Screen width in dp over the design width, e.g. 0.87 on a 360 dp wide screen. */
    val ratio: Float = context.resources.displayMetrics.run { widthPixels / density } / 414f

    fun setAnimated(animated: Boolean) {
        this.animated = animated
    }

    /** A size in pixels from the layout, fitted to this screen. */
    fun fit(px: Int): Int = (px * ratio + 0.5f).toInt()
}
