package app.bigdata

import kotlinx.coroutines.delay
import tws.device.TwsDevice

// Starts a log fetch for a connected device that is not fetching yet.
suspend fun autoFetchDelay(dev: TwsDevice) {
    // After six seconds, a device that has disconnected has its fetching flag cleared and no fetch
    // starts.
    delay(6000)
    if (BigDataUploader.logService != null) {
        if (!dev.isConnected) {
            dev.isFetching = false
        } else if (!dev.isFetching) {
            dev.isFetching = true
            BigDataUploader.logService?.startFetch(false, dev)
            // The finished fetch sends its records up (BigDataUploader.onResult).
            BigDataUploader.logService?.setCallback(BigDataUploader)
        }
    }
}
