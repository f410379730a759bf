package app.scenario

import app.user2.SessionRepository
import ui.ViewVisibilityAdapter

class ClearUserOnTokenInvalidationScenario(
    val userRepository: SessionRepository,
) {
    /**
     * This instance's tag, used as the name for user-cache updates.
     */
    val name = ViewVisibilityAdapter.tagOf(this)
}
