package app.scenario

import app.user2.SessionRepository
import group.manager.GroupRepository
import ui.ViewVisibilityAdapter

class ClearGroupsOnUserLogoutScenario(
    val userRepository: SessionRepository,
    val groupRepository: GroupRepository,
) {
    /**
     * This tag is passed as the update name by ClearGroupsOnLogoutStep.
     */
    val name = ViewVisibilityAdapter.tagOf(this)
}
