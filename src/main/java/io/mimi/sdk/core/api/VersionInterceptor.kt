/*
 * Adds the SDK version header to token requests and reacts to the server's deprecation signals. A
 * 410 marks the version as expired. Otherwise, a deprecated-until header is logged as a warning.
 * All other requests pass through untouched.
 */
package io.mimi.sdk.core.api

import app.config.SdkSetup
import io.mimi.sdk.core.util.Log
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class VersionInterceptor(private val version: String = "7.5.1") : Interceptor {
    private val log by Log
    private var expiredRequest: Request? = null

    // Once the token call answered 410, every later call replays that expired request.
    override fun intercept(chain: Interceptor.Chain): Response =
        when {
            expiredRequest != null -> chain.proceed(expiredRequest!!)
            // The match is on the full URL string, including any query.
            chain.request().url.toString().contains("oauth2/token") -> {
                val request = chain.request().newBuilder()
                        .header("mimi-core-android-version", SdkSetup.version)
                        .build()
                val response = chain.proceed(request)
                // The stored request is the version-tagged token call, so later calls to any URL
                // are sent as this token request instead.
                if (response.code == 410) expiredRequest = request
                else response.header("mimi-core-android-deprecated-until-version")
                        ?.let { log.warn("Will expire $it.") }
                response
            }

            else -> chain.proceed(chain.request())
        }
}
