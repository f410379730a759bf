/*
 * Base for a popup tied to a ComponentActivity: it dismisses on touches outside its view and keeps
 * a back callback registered while the popup shows. Its window, animators and callback are public
 * fields that this class reads but does not create. dismiss clears the callback and the activity
 * reference and starts hideAnimator, while isPopupShowing reads from the window.
 */
package com.taltato.base.popupwindow

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ui.binding2.RecyclerViewBinding
import app.popup.BackPressCallback
import app.popup.PopupViewModel
import java.lang.ref.WeakReference

open class ActionBarPopupWindow(val activity: ComponentActivity, val items: ArrayList<PopupViewModel>?): DefaultLifecycleObserver,
    View.OnTouchListener {

    // UI components
    var popupWindow: PopupWindow? = null
    var actionItems: RecyclerViewBinding? = null

    // Animation properties
    var animDuration = 0
    var showAnimator: AnimatorSet? = null
    var hideAnimator: AnimatorSet? = null

    // Other properties
    var backCallback: BackPressCallback? = null
    var activityRef: WeakReference<ComponentActivity>? = null
    var clickListener: ((popupViewModel: PopupViewModel) -> Unit)? = null  // Click listener
    var anchorView: View? = null

    /**
     * Creates an int animator that updates the given view
     */
    fun createAnimator(targetView: View, fromValue: Int, toValue: Int): ValueAnimator {
        // Each frame sets the view's height to the animated value and requests layout. Alpha
        // follows the animated fraction, so it rises from 0 to 1 even when the height shrinks, for
        // example from 300 to 0.
        val animator = ValueAnimator.ofInt(fromValue, toValue)
        animator.addUpdateListener { animation ->
            targetView.layoutParams.height = animation.animatedValue as Int
            targetView.requestLayout()
            targetView.alpha = animation.animatedFraction
        }
        return animator
    }

    /**
     * Dismisses the popup window
     */
    fun dismiss() {
        // Clean up back callback
        backCallback?.remove()
        backCallback = null

        // Observer removal and hideAnimator run only while the window shows; the back callback is
        // removed either way.
        if (isPopupShowing) {
            // Remove lifecycle observer
            activityRef?.get()?.lifecycle?.removeObserver(this)
            activityRef = null

            hideAnimator?.start()
        }
    }

    final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) return false
        val x = event.x.toInt()
        val y = event.y.toInt()

        // Handle outside touch
        if (event.action == MotionEvent.ACTION_DOWN
            && (x < 0 || x >= (v?.width ?: 0) || y < 0 || y >= (v?.height ?: 0))) {
            // A down event outside v's bounds dismisses the popup and is consumed; with a null v
            // the bounds read as 0, so any down event dismisses.
            dismiss()
            return true
        } else if (event.action == MotionEvent.ACTION_OUTSIDE) {
            dismiss()
            return true
        }

        return false
    }

    // LifecycleObserver implementation
    final override fun onCreate(owner: LifecycleOwner) {}
    final override fun onStart(owner: LifecycleOwner) {
        // When the host activity starts again while the popup shows, re-adding the callback makes
        // it the most recently added, which the dispatcher consults first. After dismiss the field
        // is null, so nothing is added.
        if (isPopupShowing && backCallback != null) {
            activityRef?.get()?.onBackPressedDispatcher?.addCallback(backCallback!!)
        }
    }
    final override fun onResume(owner: LifecycleOwner) {}
    final override fun onPause(owner: LifecycleOwner) {}
    final override fun onDestroy(owner: LifecycleOwner) {}
    final override fun onStop(owner: LifecycleOwner) {}

    val isPopupShowing: Boolean
        get() = popupWindow?.isShowing ?: false

}
