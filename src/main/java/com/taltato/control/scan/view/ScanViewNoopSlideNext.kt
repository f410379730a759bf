/*
 * Empty function passed as the last Animations.animate argument in slideNext's snap-back.
 */
package com.taltato.control.scan.view

object ScanViewNoopSlideNext : () -> Unit {
    override fun invoke() {}
}
