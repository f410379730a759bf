/*
 * Holds only the session repository whose user cache is cleared, plus a log-tag name.
 */
package app.scenario

import app.user2.UserSessionRepository
import app.util.logTag

internal class ClearUserOnTokenInvalidationScenario(
    val userRepository: UserSessionRepository,
) {
    val name = logTag()
}
