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
        // A null value throws at the cast.
        view.visibility = if (hasPending) View.VISIBLE else View.GONE
    }
}
