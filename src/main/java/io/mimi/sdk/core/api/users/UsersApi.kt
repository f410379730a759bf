/*
 * Retrofit suspend endpoints for user accounts; each returns the raw Response, so callers must
 * check the status and body themselves.
 */
package io.mimi.sdk.core.api.users

import io.mimi.sdk.core.model.MimiUser
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

internal interface UsersApi {

    @POST("users")
    suspend fun createUser(@Body user: CreateUserRequestBody): Response<MimiUser>

    @PATCH("users/me/update")
    suspend fun updateUser(@Body user: UpdateUserRequestBody): Response<MimiUser>

    @GET("users/me")
    suspend fun getUserProfile(): Response<MimiUser>

    /**
     * The only call typed Response<Unit>, so success is read from the status alone.
     */
    @DELETE("users/me/consents/hearing-assessment")
    suspend fun revokeHearingAssessmentConsent(): Response<Unit>

    /**
     * Elevate and merge both act on the current user under users/me, each with its own body type.
     */
    @POST("users/me/elevate")
    suspend fun elevateUser(@Body user: SignUpRequestBody): Response<MimiUser>

    @POST("users/me/merge")
    suspend fun mergeUser(@Body user: EmailPasswordRequestBody): Response<MimiUser>
}
