/*
 * Declares the streaming Retrofit call that fetches one byte range of a URL.
 */
package network.load

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface NetworkLoadApiService {
    @GET
    @Streaming
    suspend fun fetchRange(@Header("RANGE") range: String, @Url url: String): ResponseBody
}
