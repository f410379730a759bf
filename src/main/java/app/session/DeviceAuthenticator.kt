/*
 * Declares a suspending contract that turns a device authorization route into a MimiUser.
 */
package app.session

import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.MimiUser

interface DeviceAuthenticator {

  suspend fun authenticateDevice(authorization: MimiAuthRoute.DeviceAuthorization): MimiUser
}
