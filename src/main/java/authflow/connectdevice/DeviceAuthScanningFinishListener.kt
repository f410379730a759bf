/*
 * Has a single invoke operator with no arguments for the end of scanning.
 */
package authflow.connectdevice

internal interface DeviceAuthScanningFinishListener {
    operator fun invoke()
}
