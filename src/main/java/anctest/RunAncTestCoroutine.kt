package anctest

import com.taltato.base.protocol.entity.DeviceCalibration

/**
 * Asks the earbuds for the test's calibration status; with no device or no reply nothing is
 * posted.
 */
internal suspend fun PersonalisedTestViewModel.runAncTest() {
    val message = controller.requestStatusMessage() ?: return
    resultData.postValue(message.payloadAs(DeviceCalibration::class.java))
}
