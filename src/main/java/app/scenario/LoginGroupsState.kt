/*
 * State for the groups-on-login scenario, which reads and replaces user on every emission.
 */
package app.scenario

import app.session.RefreshUseCase
import app.user2.UserSessionRepository
import io.mimi.sdk.core.model.MimiUser

internal class LoginGroupsState(
    val userRepository: UserSessionRepository,
    val updateGroupsUseCase: RefreshUseCase
) {
    var user: MimiUser? = null
}
