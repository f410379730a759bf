/*
 * Defines the sealed set of errors the SDK raises. Server responses carry the HTTP status and keep
 * the raw error body as their message, which is parsed into typed details only when first asked
 * for. The other subclasses cover timeouts, expiry, forced logout and any other failure.
 */
package io.mimi.sdk.core

import config.errorDetailsAdapter
import config.oAuth2ErrorDetailsAdapter
import retrofit2.Response

sealed class MimiCoreException(message: String? = null,
                               cause: Throwable? = null) : Exception(message, cause) {

    class OAuth2Response(response: Response<*>) : ServerResponse(response) {

        val errorDetails: OAuth2Error? by lazy {
            message?.let {
                oAuth2ErrorDetailsAdapter.fromJson(it)
            }
        }
    }

    class MimiErrorResponse(response: Response<*>) : ServerResponse(response) {

        val errorDetails: ServerError? by lazy {
            message?.let {
                errorDetailsAdapter.fromJson(it)
            }
        }
    }

    /**
     * The error body is read once here and kept as the message, so errorDetails parses that string
     * rather than the response.
     */
    open class ServerResponse(response: Response<*>) : MimiCoreException(response.errorBody()?.string()) {
        val statusCode: Int = response.code()

        val errorKind: ErrorCategory? by lazy {
            // 410 is matched before the ranges because it also lies in 400..499; e.g. 404 gives
            // CLIENT, 503 gives SERVER and 302 gives null.
            when (statusCode) {
                410 -> ErrorCategory.EXPIRED_SDK
                in (400..499) -> ErrorCategory.CLIENT
                in (500..599) -> ErrorCategory.SERVER
                else -> null
            }

        }

        enum class ErrorCategory {
            SERVER, CLIENT, EXPIRED_SDK
        }
    }

    class Generic(message: String? = null, cause: Throwable? = null) : MimiCoreException(message, cause)
    class Timeout(message: String? = null) : MimiCoreException(message)
    class MimiSDKExpiredException(message: String? = null, cause: Throwable? = null) : MimiCoreException(message, cause)

    class ForciblyLoggedOut(val forcedLogout: Boolean, cause: Throwable? = null) : MimiCoreException(cause = cause)
}
