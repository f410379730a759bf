/*
 * Empty function passed as the last Animations.animate argument in slidePrev's snap-back.
 */
package com.taltato.control.scan.view

object ScanViewNoopSlidePrevBack : () -> Unit {
    override fun invoke() {}
}
