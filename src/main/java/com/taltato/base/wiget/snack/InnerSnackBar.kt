/*
 * Builds a horizontal, vertically centred snack bar that inflates its default layout into itself
 * and starts hidden. It registers itself as the action button's click listener and as an animator
 * listener. It also reports how far its top edge sits above the screen bottom, measured from its
 * window position on first read and then reused.
 */
package com.taltato.base.wiget.snack

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.taltato.util.R
import state.SnackBarState

class InnerSnackBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), View.OnClickListener, Animator.AnimatorListener {
    private val locationArray = IntArray(2)

    /**
     * Drawable resource for each snack bar state; declared var, so the whole map can be replaced.
     */
    var backgroundByState: Map<SnackBarState, Int> = mapOf(
            SnackBarState.Normal to R.drawable.snack_bar_bg_normal,
            SnackBarState.Active to R.drawable.snack_bar_bg_active,
            SnackBarState.Error to R.drawable.snack_bar_bg_error
    )
    var actionCallback: (View.() -> Unit) = { }
    private var actionButton: Button? = null
    /**
     * Zero means not yet measured; see translationYBottom.
     */
    private var cachedTranslationY = 0
    private val screenHeight: Int

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        resources.getDimensionPixelOffset(R.dimen.inner_snack_bar_margin)
        // attachToRoot is true, so the layout's children become children of this view, which the
        // findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.snack_bar_layout_default, this, true)
        findViewById<TextView>(R.id.snack_bar_message)
        actionButton = findViewById(R.id.snack_bar_action)
        findViewById<ImageView>(R.id.snack_bar_icon)
        // Clicks on the action button go to onClick below.
        actionButton?.setOnClickListener(this)
        visibility = View.GONE
        val metrics = resources.displayMetrics
        screenHeight = metrics.heightPixels
    }

    private val translationYBottom: Int
        get() {
            // Zero marks the unmeasured state, so a result of exactly zero is measured again on
            // every read. Example: screenHeight 1920 and a window top of 1800 give 120.
            if (cachedTranslationY == 0) {
                getLocationInWindow(locationArray)
                cachedTranslationY = screenHeight - locationArray[1]
            }
            return cachedTranslationY
        }

    override fun onClick(view: View?) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
