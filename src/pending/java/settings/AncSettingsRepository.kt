package settings

import tws.device.TwsDevice
import tws.device.TwsSyncController

/**
 * Builds the sync controllers for the earbuds' noise mode and gesture settings. The left id is the
 * command the earbuds report the setting under (see FirmwareVersionProtocol's list); the id that
 * sets it is not known here, so rightSyncId stays 0 and TwsSyncController sends nothing for a set.
 */
object AncSettingsRepository {

    /** Noise mode (49191). The mode is what the caller asks to set. */
    fun syncController(device: TwsDevice, mode: Int): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49191
        }
    }

    /** ANC switch and calibration (49184), read as a DeviceANCSwitch. The state is what the caller asks to set. */
    fun switchController(device: TwsDevice, state: Int): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49184
        }
    }

    /** Gesture controls (49176), read as a ControlConfigurationEntity. */
    fun gestureController(device: TwsDevice): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49176
        }
    }
}
