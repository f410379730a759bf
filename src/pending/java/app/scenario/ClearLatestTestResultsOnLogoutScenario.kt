package app.scenario

import app.dallalin.TestResultsRepository
import app.user2.SessionRepository
import ui.ViewVisibilityAdapter

class ClearLatestTestResultsOnLogoutScenario(
    val userRepository: SessionRepository,
    val testsRepository: TestResultsRepository,
) {
    /**
     * This instance's tag, used as the name for test-result updates.
     */
    val name = ViewVisibilityAdapter.tagOf(this)
}
