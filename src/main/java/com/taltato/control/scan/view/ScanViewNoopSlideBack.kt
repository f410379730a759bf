/*
 * Empty function passed as the last Animations.animate argument when slideNext's release
 * completes.
 */
package com.taltato.control.scan.view

object ScanViewNoopSlideBack : () -> Unit {
    override fun invoke() {}
}
