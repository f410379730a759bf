/*
 * Declares the authentication endpoints as Retrofit suspend functions, each returning its decoded
 * body wrapped in ApiResponse. Most calls send a string-keyed map as the JSON body. The
 * token-bearing calls take the whole Authorization header value as a plain string from the caller,
 * so any scheme prefix must already be part of it.
 */
package user.api

import com.taltato.network.core.ApiResponse
import com.taltato.user.core.api.entity.NewToken
import com.taltato.user.core.api.entity.UserApiEntity
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface UserApi {

    @POST("auth/register")
    suspend fun signUp(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<UserApiEntity>

    @POST("auth/login")
    suspend fun login(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<UserApiEntity>

    @POST("auth/pwd/forget")
    suspend fun forgetPassword(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Any>

    @POST("auth/verification/email/verify")
    suspend fun verifyVerificationCode(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Array<Any>>

    @Multipart
    @POST("auth/avatar/upload")
    suspend fun uploadAvatar(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part
    ): ApiResponse<UserApiEntity>

    @POST("auth/verification/email/send")
    suspend fun sendVerificationCode(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Array<Any>>

    @POST("auth/handle/{provider}")
    suspend fun thirdPartyLogin(
        @Path("provider") provider: String,
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): ApiResponse<UserApiEntity>

    /**
     * Posts to the same path as signUp but decodes the body as an array; UserRepo calls it from
     * checkEmail.
     */
    @POST("auth/register")
    suspend fun signUpAlt(@Body params: Map<String, @JvmSuppressWildcards Any>): ApiResponse<Array<Any>>

    @GET("auth/me")
    suspend fun getCurrentUser(@Header("Authorization") token: String): ApiResponse<UserApiEntity>

    @POST("auth/refresh")
    suspend fun refreshToken(@Header("Authorization") token: String): ApiResponse<NewToken>
}
