/*
 * Per-scenario state: the last emitted user, plus the refresher and log tag that the date-of-birth
 * scenario uses.
 */
package app.scenario

import app.util.logTag
import app.session.PersonalizationRefresher
import app.user2.UserSessionRepository
import io.mimi.sdk.core.model.MimiUser

internal class DateOfBirthState(
    val userRepository: UserSessionRepository,
    val loadPersonalizationVisualizationUseCase: PersonalizationRefresher
) {
    /**
     * Starts null, so the first emission never triggers a refresh.
     */
    var user: MimiUser? = null

    val tag: String = logTag()
}
