/*
 * Sets a page-indicator dot's alpha to 0 when its animation ends, which leaves it hidden; the
 * start and repeat callbacks do nothing.
 */
package app.indicator

import android.view.animation.Animation
import com.taltato.cardwidget.NTPageIndicatorDot

class DotHideAnimationListener(val dot: NTPageIndicatorDot) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        dot.setAlpha(0f)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
