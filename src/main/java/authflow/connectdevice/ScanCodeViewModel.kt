/*
 * Holds state for the scan-code screen in a ViewModel, so the three flags and the analytics
 * callbacks survive configuration changes. Each field is built once when the ViewModel is created.
 * The declared type of each field shows what it is; the name may not match.
 */
package authflow.connectdevice

import androidx.lifecycle.ViewModel

internal class ScanCodeViewModel : ViewModel() {
    var analyticsEnabled = false
    val startTracker: ScanStartedCallback = ScanStartedCleanup()
    val deviceAuthTracker: ScanOpenedCallback = ScanOpenedCleanup()
    val scanTracker: DeviceAuthScannerAppearListener = DeviceAuthScannerAppearTracker()
    val approvalTracker: DeviceAuthCameraPermissionResultListener = DeviceAuthCameraPermissionRequestTracker()
    val scanCodeTracker: DeviceAuthCameraPermissionFailureListener = DeviceAuthCameraPermissionFailureTracker()
    val explanationTracker: Trackable = ScanAnalyticsTracker()
    val connectionTracker: DeviceAuthRetryListener = DeviceAuthRetryDelegate()
    val errorTracker: DeviceAuthScanningFinishListener = DeviceAuthScanningFinishTracker()
    val dialogTracker: DeviceAuthScanningFailureListener = DeviceAuthScanningFailureTracker()
    val successTracker: DeviceAuthFailureListener = DeviceAuthFailureTracker()
    val sessionTracker: DeviceAuthAttemptListener = DeviceAuthAttemptTracker()
    val cleanupAction: CleanupAction = SessionEndCleanup()
    var firstLaunch = true

    var scanStarted = false

    var approvalSent = false

    /**
     * Runs once, when the owner is finally destroyed and not on rotation. It sends the flow-finish
     * event through the ScanOpenedCleanup instance.
     */
    override fun onCleared() {
        deviceAuthTracker.invoke()
        super.onCleared()
    }
}
