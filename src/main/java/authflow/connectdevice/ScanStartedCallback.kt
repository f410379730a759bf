/*
 * Function-style callback invoked as callback(); a lambda converts to it.
 */
package authflow.connectdevice

fun interface ScanStartedCallback {
    operator fun invoke()
}
