package app.util

import app.text.intToShortBytes
import settings.AncSettingsRepository
import tws.device.TwsDevice
import tws.device.TwsSyncController

/**
 * Controllers for JalreRioSppProtocol's settings. The tree holds no command id for these reads
 * and sets; they are AncSettingsRepository's chosen ids. Each carries its caller's value as the
 * payload, in the form its read is taken (MimiRequests).
 */

/** Dual connection, read and set as the caller's 1 or 0 in two bytes. */
fun dualSyncController(device: TwsDevice, enabled: Int?): TwsSyncController = TwsSyncController(device).apply {
    leftSyncId = AncSettingsRepository.DUAL_CONNECTION
    rightSyncId = AncSettingsRepository.DUAL_CONNECTION_SET
    rightPayload = enabled?.intToShortBytes()
}

/** Personal sound on or off, 1 or 0 (read as a Boolean by enabledRequest). */
fun featureSyncController(device: TwsDevice, enabled: Boolean): TwsSyncController = TwsSyncController(device).apply {
    rightSyncId = AncSettingsRepository.PERSONAL_SOUND_ENABLED_SET
    rightPayload = byteArrayOf(if (enabled) 1 else 0)
}

/** The personal sound intensity, sent as the payload (a float, read by intensityRequest). */
fun sliderSyncController(device: TwsDevice): TwsSyncController = TwsSyncController(device).apply {
    rightSyncId = AncSettingsRepository.PERSONAL_SOUND_INTENSITY_SET
}

/** The personal sound preset id, sent as the payload (UTF-8, read by levelRequest). */
fun textSyncController(device: TwsDevice): TwsSyncController = TwsSyncController(device).apply {
    rightSyncId = AncSettingsRepository.PERSONAL_SOUND_PRESET_ID_SET
}

/** Personalised ANC on 0xF011 with the mode byte, as AncSettingsRepository.switchController sets it. */
fun ancSyncController(device: TwsDevice, mode: Int): TwsSyncController = TwsSyncController(device).apply {
    rightSyncId = 0xF011
    rightPayload = byteArrayOf(mode.toByte())
}
