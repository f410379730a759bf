/*
 * Passes each animated value to the ear view's updateAlpha with false; animateEarIn uses it to
 * fade an ear in.
 */
package com.taltato.control.scan.view

class EarMoveAnimator(
    private val view: ScanEarView
) : (Float) -> Unit {
    override fun invoke(v: Float) {
        view.updateAlpha(v, false)
    }
}
