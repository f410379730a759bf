package io.mimi.sdk.core.api.group

import on.x_2
import qn.a_2
import qn.b_2
import qn.f_2
import qn.o_2
import qn.s_2
import qn.t_2

internal interface GroupsApi {
    @o_2("personalization/groups")
    suspend fun createGroup(): x_2<MimiGroupDto>

    @f_2("personalization/groups")
    suspend fun getGroups(): x_2<MimiGroupsResponseDto>

    @f_2("personalization/groups/{id}")
    suspend fun getGroup(@s_2("id") id: String): x_2<MimiGroupDto>

    @b_2("personalization/groups/{id}")
    suspend fun deleteGroup(@s_2("id") groupId: String): x_2<Unit>

    /**
     * Every call must supply the member ids, techLevel and info with the group id, since none of
     * them has a default.
     */
    @f_2("personalization/groups/{id}/preset")
    suspend fun fetchGroupPreset(
        @s_2("id") groupId: String,
        @t_2("members[]") members: List<String>,
        @t_2("techLevel") techLevel: Int,
        @t_2("info") info: String,
    ): x_2<GroupPersonalizationResponseDto>

    /**
     * Both overloads share one path and differ only in the body type, so the argument's static
     * type picks which runs.
     */
    @o_2("personalization/groups/{id}/members")
    suspend fun addGroupMember(
        @s_2("id") groupId: String,
        @a_2 member: AddMimiUserGroupMemberRequestDto
    ): x_2<MimiGroupMemberDto>

    @o_2("personalization/groups/{id}/members")
    suspend fun addGroupMember(
        @s_2("id") groupId: String,
        @a_2 member: AddAliasUserGroupMemberRequestDto
    ): x_2<MimiGroupMemberDto>

    /**
     * The member is addressed inside its group, so both ids are required.
     */
    @b_2("personalization/groups/{id}/members/{memberId}")
    suspend fun deleteGroupMember(
        @s_2("id") groupId: String,
        @s_2("memberId") memberId: String,
    ): x_2<Unit>
}
