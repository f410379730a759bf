/*
 * Refreshes the cached group list from the server. The producer fetches all groups and maps each
 * DTO and its members into model types. The merge then keeps only those previously inactive
 * members that are still members of the fresh group. Both steps run through
 * applyToAndIgnoreException on the repository's group source.
 */
package app.session

import app.util.logTag
import group.manager.GroupRepository
import io.mimi.sdk.core.api.group.GroupApiClient
import io.mimi.sdk.core.api.group.MimiGroupMemberTypeDto
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.group.MimiGroupMember
import io.mimi.sdk.core.model.group.MimiGroupMemberType
import mapping.MemberMapper
import update.UpdateSpec
import update.applyToAndIgnoreException

internal class GroupSyncUseCaseImpl(
  private val groupApiClient: GroupApiClient,
  private val repository: GroupRepository,
  private val memberMapper: MemberMapper
) : RefreshUseCase {

  private val tag = this@GroupSyncUseCaseImpl.logTag()

  override suspend fun refresh() {
    repository.mimiGroups().applyToAndIgnoreException {
      UpdateSpec(
        {
          groupApiClient.getGroups().map { group ->
            MimiGroup(
              id = group.id,
              members = group.members.map { member ->
                MimiGroupMember(
                  anonymousId = member.id,
                  type = when (member.type) {
                    // The when is used as a value, so it must cover every MimiGroupMemberTypeDto
                    // case.
                    MimiGroupMemberTypeDto.ALIAS_USER -> MimiGroupMemberType.ALIAS_USER
                    MimiGroupMemberTypeDto.MIMI_USER -> MimiGroupMemberType.MIMI_USER
                  },
                  yearOfBirth = member.yearOfBirth,
                  name = member.name
                )
              },
            )
          }
        },
        { old, new ->
          new.map { newGroup ->
            val existingGroup = old.firstOrNull { it.id == newGroup.id }
            // Example: old group g1 had inactive members a and c, and the new g1 lists a and b, so
            // only a stays inactive. A group with no old match gets an empty inactive list.
            val newMemberIds = newGroup.members.map { it.id }
            val inactiveMembers = existingGroup?.inactiveMembers
              ?.filter { newMemberIds.contains(it.id) }.orEmpty()
            newGroup.copy(inactiveMembers = inactiveMembers)
          }
        },
        tag
      )
    }
  }
}
