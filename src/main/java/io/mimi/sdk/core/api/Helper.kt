/*
 * Turns Retrofit calls into plain results or MimiCoreException. performApiRequest returns the
 * body, and on a non-2xx status it lets createApiResponseErrorException choose the exception type
 * by status and URL.
 */
package io.mimi.sdk.core.api

import app.config.MimiSdkHolder
import io.mimi.sdk.core.MimiCoreException
import java.util.Objects
import retrofit2.Response

internal fun <T> performApiRequest(requestBlock: () -> Response<T>): T {
    try {
        val response = requestBlock()
        if (!response.isSuccessful) {
            throw createApiResponseErrorException(response)
        }
        return response.body()!!
    } catch (e: Exception) {
        throw when (e) {
            is MimiCoreException -> e
            else -> MimiCoreException.Generic("Error during network call: $e.", e)
        }
    }

}

internal fun <T> createApiResponseErrorException(response: Response<T>) =
        response.raw().let { rawResponse ->
            when {
                (rawResponse.code == 410) -> {
                    // If the SDK has no configuration yet this throws instead, and the catch above wraps it as
                    // Generic.
                    Objects.requireNonNull(MimiSdkHolder.instance.configuration)
                    MimiCoreException.MimiSDKExpiredException("Current SDK version is outdated. Please consider updating to the latest one.")
                }
                // Checked after 410, so a 410 from the token endpoint still reports expiry; e.g. a
                // 401 from .../oauth2/token becomes OAuth2Response.
                rawResponse.request.url.toString().contains(OAUTH2_API_PATH_SEGMENT) -> MimiCoreException.OAuth2Response(response)
                else -> MimiCoreException.MimiErrorResponse(response)
            }
        }

internal const val OAUTH2_API_PATH_SEGMENT = "oauth2"
