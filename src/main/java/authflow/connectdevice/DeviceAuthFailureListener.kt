/*
 * Receives the exception behind a device auth failure, one call per failure.
 */
package authflow.connectdevice

internal interface DeviceAuthFailureListener {
    fun onFailure(exception: Exception)
}
