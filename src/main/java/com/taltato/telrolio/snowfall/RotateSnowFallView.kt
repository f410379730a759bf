package com.taltato.telrolio.snowfall

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * View the falling particles are drawn in; each particle step (DeferredTask) moves a particle,
 * wraps it around the view's edges and asks this view to redraw. With resetOnWrap, a particle
 * wrapping vertically ends its first pass.
 */
class RotateSnowFallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    var resetOnWrap = false
}
