/*
 * Holds the session and group repositories, and rewrites a member list so the user's own entry
 * matches their profile.
 */
package app.scenario

import app.user2.UserSessionRepository
import group.manager.GroupRepository
import io.mimi.sdk.core.model.MimiUser
import io.mimi.sdk.core.model.group.MimiGroupMember

internal class UpdateGroupsOnUserChangeScenario(
    val userRepository: UserSessionRepository,
    val groupRepository: GroupRepository,
) {

    // Copies the user's nickname and year of birth onto the member with the same id, if present.
    fun updateMemberProfile(
        members: List<MimiGroupMember>,
        user: MimiUser,
    ): List<MimiGroupMember> {
        // Only the first member whose id matches is replaced, and the change is made in a copy. If
        // no id matches, indexOfFirst gives -1 and the original list is returned unchanged. For
        // example, [A(id 1), B(id 2)] with a user of id 2 gives [A, updated B].
        val memberIndex = members.indexOfFirst { it.id == user.id }
        if (memberIndex < 0) return members
        val member = members[memberIndex]
        return members
            .toMutableList()
            .also {
                it[memberIndex] = member.copy(
                    name = user.nickname,
                    yearOfBirth = user.yearOfBirth,
                )
            }
    }
}
