/*
 * Empty function passed as the last Animations.animate argument in slidePrev's tap-driven step.
 */
package com.taltato.control.scan.view

object ScanViewNoopSlidePrev : () -> Unit {
    override fun invoke() {}
}
