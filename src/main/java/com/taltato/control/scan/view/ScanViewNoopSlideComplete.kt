/*
 * Empty function passed as the last Animations.animate argument in slideNext's tap-driven step.
 */
package com.taltato.control.scan.view

object ScanViewNoopSlideComplete : () -> Unit {
    override fun invoke() {}
}
