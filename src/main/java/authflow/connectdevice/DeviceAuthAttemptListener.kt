/*
 * Has a single invoke operator with no arguments, so callers run an implementer like a function.
 */
package authflow.connectdevice

internal interface DeviceAuthAttemptListener {
    operator fun invoke()
}
