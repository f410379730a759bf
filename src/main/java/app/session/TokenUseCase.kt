package app.session

import app.user2.UserSessionRepository
import app.util.logTag
import io.mimi.sdk.core.model.MimiUser

/**
 * State of the scenario that refreshes the personalization visualization when a user logs in or changes.
 */
internal class TokenUseCase(
    val sessionRepository: UserSessionRepository,
    val loadPersonalizationVisualizationUseCase: PersonalizationRefresher,
) {
    /**
     * User from the previous emission; null until the first one arrives.
     */
    var user: MimiUser? = null

    /**
     * Passed with each visualization refresh this state triggers.
     */
    val tag: String = logTag()
}
