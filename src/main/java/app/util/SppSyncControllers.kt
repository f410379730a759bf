package app.util

import tws.device.TwsDevice
import tws.device.TwsSyncController

/**
 * Controllers for JalreRioSppProtocol's settings. No command id for these reads and sets is known
 * here, so the sync ids stay 0 and TwsSyncController sends nothing (setSync reports false), as
 * AncSettingsRepository does for its unknown ids.
 */

/** Dual connection. The state is what the caller asks to set. */
fun dualSyncController(device: TwsDevice, enabled: Int?): TwsSyncController = TwsSyncController(device)

/** A feature switch. The state is what the caller asks to set. */
fun featureSyncController(device: TwsDevice, enabled: Boolean): TwsSyncController = TwsSyncController(device)

/** A slider value, sent as the payload. */
fun sliderSyncController(device: TwsDevice): TwsSyncController = TwsSyncController(device)

/** A text, sent as the payload. */
fun textSyncController(device: TwsDevice): TwsSyncController = TwsSyncController(device)

/** Personalised ANC. The mode is what the caller asks to set. */
fun ancSyncController(device: TwsDevice, mode: Int): TwsSyncController = TwsSyncController(device)
