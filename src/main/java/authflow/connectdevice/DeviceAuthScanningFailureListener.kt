/*
 * Has a single invoke operator with no arguments for scanning failures.
 */
package authflow.connectdevice

internal interface DeviceAuthScanningFailureListener {
    operator fun invoke()
}
