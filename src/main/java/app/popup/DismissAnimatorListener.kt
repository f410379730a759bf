/*
 * Dismisses the popup's inner window when an animation ends, and does nothing if that window is
 * null. Android also calls onAnimationEnd after a cancel, so a cancelled animation dismisses too.
 */
package app.popup

import android.animation.Animator
import com.taltato.base.popupwindow.ActionBarPopupWindow

class DismissAnimatorListener(
    val popupWindow: ActionBarPopupWindow
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animator: Animator) {
        popupWindow.popupWindow?.dismiss()
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }
}
