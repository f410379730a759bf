package app.util

import tws.device.TwsDevice
import tws.device.TwsSyncController

/**
 * Read requests for the Mimi sound personalisation state on the earbuds. No command id for these
 * reads is known here, so the sync ids stay 0 and TwsSyncController sends nothing and replies
 * null, as AncSettingsRepository does for its unknown ids.
 */

/** The preset id the earbuds hold. */
fun levelRequest(device: TwsDevice): TwsSyncController = TwsSyncController(device)

/** The processing intensity the earbuds hold. */
fun intensityRequest(device: TwsDevice): TwsSyncController = TwsSyncController(device)

/** Whether processing is enabled on the earbuds. The state is what the caller asks to set. */
fun enabledRequest(device: TwsDevice, enabled: Boolean?): TwsSyncController = TwsSyncController(device)
