package bluetooth.callback

/**
 * Told by BleBroadcast when a scan result updated the list of found devices.
 */
interface BleScanCallback {
    fun onDeviceUpdated()
}
