package app.util

import settings.AncSettingsRepository
import tws.device.TwsDevice
import tws.device.TwsSyncController

/**
 * Read requests for the Mimi sound personalisation state on the earbuds, under the ids that
 * AncSettingsRepository chose (the tree holds none); SppSyncControllers sets the same values.
 */

/** The preset id the earbuds hold. */
fun levelRequest(device: TwsDevice): TwsSyncController = TwsSyncController(device).apply {
    leftSyncId = AncSettingsRepository.PERSONAL_SOUND_PRESET_ID
}

/** The processing intensity the earbuds hold. */
fun intensityRequest(device: TwsDevice): TwsSyncController = TwsSyncController(device).apply {
    leftSyncId = AncSettingsRepository.PERSONAL_SOUND_INTENSITY
}

/** Whether processing is enabled on the earbuds; a given state is set as featureSyncController does. */
fun enabledRequest(device: TwsDevice, enabled: Boolean?): TwsSyncController = TwsSyncController(device).apply {
    leftSyncId = AncSettingsRepository.PERSONAL_SOUND_ENABLED
    rightSyncId = AncSettingsRepository.PERSONAL_SOUND_ENABLED_SET
    rightPayload = enabled?.let { byteArrayOf(if (it) 1 else 0) }
}
