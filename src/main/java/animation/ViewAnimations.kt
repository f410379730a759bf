package animation

import android.view.View

/**
 * Fades the view to the given alpha with the default view animation.
 */
fun View.animateAlpha(alpha: Float) {
    animate().alpha(alpha).start()
}
