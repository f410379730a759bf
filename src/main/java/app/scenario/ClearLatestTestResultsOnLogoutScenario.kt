/*
 * Pairs the session repository with the test results repository cleared on logout, plus a log-tag
 * name.
 */
package app.scenario

import app.dallalin.TestResultsRepository
import app.user2.UserSessionRepository
import app.util.logTag

internal class ClearLatestTestResultsOnLogoutScenario(
    val userRepository: UserSessionRepository,
    val testsRepository: TestResultsRepository,
) {
    val name = logTag()
}
