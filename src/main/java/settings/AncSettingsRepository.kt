package settings

import app.text.intToShortBytes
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

    /** EQ mode: read under 0xC04C, set under 0xF04F with the mode, as EqPacketBuilder builds it. */
    fun eqModeController(device: TwsDevice, mode: Int): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 0xC04C
            rightSyncId = 0xF04F
            rightPayload = mode.intToShortBytes()
        }
    }

    /** Custom EQ (49220), read as a CustomEQ. */
    fun getSyncController(device: TwsDevice): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49220
        }
    }

    /** Low latency mode (49217). The state is what the caller asks to set. */
    fun lowLatencyController(device: TwsDevice, enabled: Boolean): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49217
        }
    }

    /** In-ear detection, reported with the extra feature states (49166). The state is what the caller asks to set. */
    fun inEarDetectionController(device: TwsDevice, enabled: Boolean): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49166
        }
    }

    /** Version info: no command id for it is known here, so nothing is sent. */
    fun versionInfoController(device: TwsDevice): TwsSyncController = TwsSyncController(device)

    /** UTC time: no command id for it is known here, so nothing is sent. */
    fun utcTimeController(device: TwsDevice): TwsSyncController = TwsSyncController(device)

    /** Left side of the dual features: no command id for it is known here, so nothing is sent. */
    fun leftSyncController(device: TwsDevice, enabled: Boolean?): TwsSyncController = TwsSyncController(device)

    /** Right side of the dual features: no command id for it is known here, so nothing is sent. */
    fun rightSyncController(device: TwsDevice, enabled: Boolean?): TwsSyncController = TwsSyncController(device)
}
