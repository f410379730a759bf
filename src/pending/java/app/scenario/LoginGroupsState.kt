package app.scenario

import app.session.RefreshUseCase
import app.user2.SessionRepository
import io.mimi.sdk.core.model.MimiUser

internal class LoginGroupsState(
    val userRepository: SessionRepository,
    val updateGroupsUseCase: RefreshUseCase
) {
    /**
     * User from the previous emission; null until the first one arrives.
     */
    var user: MimiUser? = null
}
