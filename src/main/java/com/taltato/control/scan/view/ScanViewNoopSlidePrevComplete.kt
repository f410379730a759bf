/*
 * Empty function passed as the last Animations.animate argument when slidePrev's release
 * completes.
 */
package com.taltato.control.scan.view

object ScanViewNoopSlidePrevComplete : () -> Unit {
    override fun invoke() {}
}
