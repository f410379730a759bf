package app.ui.cards

import android.view.View

/**
 * Handles visibility of the pending verification view based on the pending verification flag.
 */
class PendingVerificationVisibilityHandler(
    private val view: View
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val hasPending = p1 as Boolean
        // 0 is View.VISIBLE and 8 is View.GONE; a null value throws at the cast.
        view.visibility = if (hasPending) 0 else 8
    }
}
