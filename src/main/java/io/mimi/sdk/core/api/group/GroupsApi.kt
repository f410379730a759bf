/*
 * Declares Retrofit suspend endpoints under personalization/groups for creating, listing, reading
 * and deleting groups, adding and removing members, and fetching a group preset. Each call returns
 * a Retrofit Response, so callers must check the HTTP status and body themselves.
 */
package io.mimi.sdk.core.api.group

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface GroupsApi {
    @POST("personalization/groups")
    suspend fun createGroup(): Response<MimiGroupDto>

    @GET("personalization/groups")
    suspend fun getGroups(): Response<MimiGroupsResponseDto>

    @GET("personalization/groups/{id}")
    suspend fun getGroup(@Path("id") id: String): Response<MimiGroupDto>

    @DELETE("personalization/groups/{id}")
    suspend fun deleteGroup(@Path("id") groupId: String): Response<Unit>

    /**
     * Retrofit sends each entry of members as a repeated members[] query parameter and leaves out
     * info when it is null.
     */
    @GET("personalization/groups/{id}/preset")
    suspend fun fetchGroupPreset(
        @Path("id") groupId: String,
        @Query("members[]") members: List<String>,
        @Query("techLevel") techLevel: Int,
        @Query("info") info: String?,
    ): Response<GroupPersonalizationResponseDto>

    @POST("personalization/groups/{id}/members")
    suspend fun addGroupMember(
        @Path("id") groupId: String,
        @Body member: AddMimiUserGroupMemberRequestDto
    ): Response<MimiGroupMemberDto>

    /**
     * Shares the POST path with the overload above and differs only in body type, so the
     * argument's type decides which JSON body is sent.
     */
    @POST("personalization/groups/{id}/members")
    suspend fun addGroupMember(
        @Path("id") groupId: String,
        @Body member: AddAliasUserGroupMemberRequestDto
    ): Response<MimiGroupMemberDto>

    @DELETE("personalization/groups/{id}/members/{memberId}")
    suspend fun deleteGroupMember(
        @Path("id") groupId: String,
        @Path("memberId") memberId: String,
    ): Response<Unit>
}
