/*
 * Function-style callback type: a lambda converts to it, and callers write action().
 */
package authflow.connectdevice

fun interface CleanupAction {
    operator fun invoke()
}
