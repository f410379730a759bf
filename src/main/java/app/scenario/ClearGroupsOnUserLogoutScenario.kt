/*
 * Pairs the session repository with the group repository that ClearGroupsOnLogoutStep empties,
 * plus a log-tag name.
 */
package app.scenario

import app.user2.UserSessionRepository
import group.manager.GroupRepository
import app.util.logTag

internal class ClearGroupsOnUserLogoutScenario(
    val userRepository: UserSessionRepository,
    val groupRepository: GroupRepository,
) {
    val name = logTag()
}
