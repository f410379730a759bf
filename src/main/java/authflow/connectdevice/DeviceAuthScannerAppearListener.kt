/*
 * Has a single invoke operator with no arguments for when the scanner appears.
 */
package authflow.connectdevice

internal interface DeviceAuthScannerAppearListener {
    operator fun invoke()
}
