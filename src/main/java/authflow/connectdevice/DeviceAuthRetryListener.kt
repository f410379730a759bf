/*
 * Has a single invoke operator with no arguments for device auth retries.
 */
package authflow.connectdevice

internal interface DeviceAuthRetryListener {
    operator fun invoke()
}
