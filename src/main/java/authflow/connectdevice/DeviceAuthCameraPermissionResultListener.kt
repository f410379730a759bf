/*
 * Receives whether camera permission was granted, as true or false, for each report.
 */
package authflow.connectdevice

internal interface DeviceAuthCameraPermissionResultListener {
    fun onCameraPermissionResult(granted: Boolean)
}
