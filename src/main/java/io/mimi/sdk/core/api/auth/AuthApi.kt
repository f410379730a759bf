/*
 * Declares Retrofit suspend endpoints for OAuth2 tokens, device authorization and approval, and
 * password reset; each returns the raw Response so callers check the status and body themselves.
 */
package io.mimi.sdk.core.api.auth

import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.model.auth.DeviceAuthorizationRequest
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

internal interface AuthApi {
    /**
     * Fields go in a form-encoded body; the same endpoint serves both password and device-code
     * grants.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun token(@FieldMap formFields: Map<String, String>): Response<AuthToken>

    /**
     * Device endpoints send their map as URL query parameters, not as a form body.
     */
    @GET("oauth2/device_authorization")
    suspend fun deviceAuthorization(@QueryMap queryFields: Map<String, String>): Response<DeviceAuthorizationRequest>

    @GET("oauth2/device_approval")
    suspend fun deviceApproval(@QueryMap queryFields: Map<String, String>): Response<Unit>

    @FormUrlEncoded
    @POST("auth/reset-password")
    suspend fun resetPassword(@FieldMap formFields: Map<String, String>): Response<Unit>
}
