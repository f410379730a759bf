/*
 * Forwards each retry invoke to a ScanAnalyticsTracker that is created along with the delegate.
 */
package authflow.connectdevice

internal class DeviceAuthRetryDelegate() : DeviceAuthRetryListener {
    private val handler: Trackable = ScanAnalyticsTracker()

    override operator fun invoke() {
        handler.invoke()
    }
}
