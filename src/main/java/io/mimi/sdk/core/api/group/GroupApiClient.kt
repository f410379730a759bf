/*
 * Exposes the group operations of a Retrofit groups API (create, read, delete groups, add or
 * remove members, fetch a group preset) as suspend calls that return decoded bodies. Each public
 * method passes a lambda that builds its call to executeRequest, which applies one set of success,
 * body and error rules.
 */
package io.mimi.sdk.core.api.group

import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.group.MimiGroup
import io.mimi.sdk.core.model.group.MimiGroupMember
import retrofit2.Response
import app.processing2.Fitting

const val GROUPS_PATH = "personalization/groups"

internal class GroupApiClient(private val groupsApi: GroupsApi) {

    /**
     * Both member kinds go to the same addGroupMember endpoint; they differ only in the request
     * body, here a name and birth year instead of a user id.
     */
    suspend fun addAliasUserGroupMember(
        groupId: String,
        name: String,
        yearOfBirth: Int
    ): MimiGroupMemberDto {
        return executeRequest {
            groupsApi.addGroupMember(groupId,
                AddAliasUserGroupMemberRequestDto(name,
                    yearOfBirth))
        }
    }

    suspend fun addMimiUserGroupMember(
        groupId: String,
        userId: String
    ): MimiGroupMemberDto {
        return executeRequest {
            groupsApi.addGroupMember(groupId,
                AddMimiUserGroupMemberRequestDto(userId))
        }
    }

    suspend fun createGroup(): MimiGroupDto {
        return executeRequest { groupsApi.createGroup() }
    }

    suspend fun deleteGroup(groupId: String) {
        executeRequest { groupsApi.deleteGroup(groupId) }
    }

    suspend fun deleteMemberFromGroup(groupId: String, member: MimiGroupMember) {
        // Members are removed by their anonymousId.
        executeRequest { groupsApi.deleteGroupMember(groupId, member.anonymousId) }
    }

    suspend fun fetchGroupPreset(
        group: MimiGroup,
        fitting: Fitting
    ): GroupPersonalizationResponseDto {
        return executeRequest {
            // Only active members' anonymous ids are sent, along with the fitting's techLevel and
            // info.
            groupsApi.fetchGroupPreset(group.id,
                group.activeMembers.map { it.anonymousId },
                fitting.techLevel,
                fitting.info)
        }
    }

    suspend fun getGroup(groupId: String): MimiGroupDto {
        return executeRequest { groupsApi.getGroup(groupId) }
    }

    suspend fun getGroups(): List<MimiGroupDto> {
        // The list is unwrapped from the response object, so a missing body throws rather than
        // yielding an empty list.
        return executeRequest { groupsApi.getGroups() }.groups
    }

    // Runs the call, turns an unsuccessful response or a missing body into a MimiCoreException
    // and wraps any other failure; an empty body is only accepted when Unit is expected.
    private inline fun <reified T : Any> executeRequest(call: () -> Response<T>): T {
        try {
            val response = call()
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            val body = response.body()
            if (body == null) {
                // T is reified, so the expected response type is known at run time; only a
                // Unit-typed call may have no body.
                if (T::class != Unit::class) {
                    throw MimiCoreException.Generic("Empty response body.")
                }
                return Unit as T
            }
            return body
        } catch (e: Exception) {
            // The MimiCoreException thrown above passes through unchanged instead of being wrapped
            // a second time.
            throw if (e is MimiCoreException) e
            else MimiCoreException.Generic("Error during network call: ${e.message}.", e)
        }
    }
}
