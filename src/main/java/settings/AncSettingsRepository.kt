package settings

import app.text.intToShortBytes
import tws.device.TwsDevice
import tws.device.TwsSyncController

/**
 * Builds the sync controllers for the earbuds' noise mode and gesture settings. The left id is the
 * command the earbuds report the setting under (see FirmwareVersionProtocol's list); the right id
 * sets it, with the caller's value in the form the report is read.
 */
object AncSettingsRepository {

    // Set and read ids that no file of the tree holds for these settings: chosen here from ids
    // that no command in the tree uses (0xF0Ex sets, 0xC0Ex reads), one place for all of them.
    const val NOISE_MODE_SET = 0xF0E0
    const val GESTURES_SET = 0xF0E1
    const val LOW_LATENCY_SET = 0xF0E2
    const val IN_EAR_SET = 0xF0E3
    const val DUAL_CONNECTION = 0xC0E4
    const val DUAL_CONNECTION_SET = 0xF0E4
    const val PERSONAL_SOUND_ENABLED = 0xC0E5
    const val PERSONAL_SOUND_ENABLED_SET = 0xF0E5
    const val PERSONAL_SOUND_INTENSITY = 0xC0E6
    const val PERSONAL_SOUND_INTENSITY_SET = 0xF0E6
    const val PERSONAL_SOUND_PRESET_ID = 0xC0E7
    const val PERSONAL_SOUND_PRESET_ID_SET = 0xF0E7
    const val DUAL_SOURCES = 0xC0E8
    const val DUAL_SOURCE_SET = 0xF0E8

    /** Noise mode (49191), set as a DeviceNoiseReduction with one item: type 1, the mode. */
    fun syncController(device: TwsDevice, mode: Int): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49191
            rightSyncId = NOISE_MODE_SET
            rightPayload = byteArrayOf(1, 1, mode.toByte(), 0)
        }
    }

    /**
     * ANC switch and calibration (49184), read as a DeviceANCSwitch; set on 0xF011 with the switch
     * byte, as the personalised ANC result applies it (PersonalisedResultViewModel).
     */
    fun switchController(device: TwsDevice, state: Int): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49184
            rightSyncId = 0xF011
            rightPayload = byteArrayOf(state.toByte())
        }
    }

    /** Gesture controls (49176), read and set as a ControlConfigurationEntity (the caller's packet). */
    fun gestureController(device: TwsDevice): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49176
            rightSyncId = GESTURES_SET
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

    /**
     * Custom EQ (49220), read as a CustomEQ; set on 0xF050, where EqPacketBuilder sends the custom
     * EQ bands in the same layout (the caller's packet).
     */
    fun getSyncController(device: TwsDevice): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49220
            rightSyncId = 0xF050
        }
    }

    /** Low latency mode (49217), set as it is read: 1 on, 2 off, in two bytes. */
    fun lowLatencyController(device: TwsDevice, enabled: Boolean): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49217
            rightSyncId = LOW_LATENCY_SET
            rightPayload = (if (enabled) 1 else 2).intToShortBytes()
        }
    }

    /** In-ear detection, reported with the extra feature states (49166): set as feature 1 of them. */
    fun inEarDetectionController(device: TwsDevice, enabled: Boolean): TwsSyncController {
        return TwsSyncController(device).apply {
            leftSyncId = 49166
            rightSyncId = IN_EAR_SET
            rightPayload = byteArrayOf(1, 1, if (enabled) 1 else 0)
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
