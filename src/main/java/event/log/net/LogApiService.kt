/*
 * Declares the two Retrofit POST uploads for log payloads; both send identical timestamp,
 * signature, key and test-flag headers with a raw request body, and both return the raw response
 * body.
 */
package event.log.net

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface LogApiService {
    @POST("quality")
    suspend fun reportQuality(
        @Header("timestamp") timestamp: Long,
        @Header("auth") signContent: String,
        @Header("dc_augment") secretContent: String,
        @Header("is_test") testContent: Boolean,
        @Body body: RequestBody
    ): ResponseBody

    @POST("behavior")
    suspend fun reportBehavior(
        @Header("timestamp") timestamp: Long,
        @Header("auth") signContent: String,
        @Header("dc_augment") secretContent: String,
        @Header("is_test") testContent: Boolean,
        @Body body: RequestBody
    ): ResponseBody
}
