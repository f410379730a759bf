/*
 * Has a single invoke operator with no arguments for camera permission failures.
 */
package authflow.connectdevice

internal interface DeviceAuthCameraPermissionFailureListener {
    operator fun invoke()
}
