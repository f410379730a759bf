package io.mimi.sdk.core.api.auth

import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.ClientCredentials
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.auth.AuthGrantType
import io.mimi.sdk.core.model.auth.AuthScope
import io.mimi.sdk.core.model.auth.AuthToken
import io.mimi.sdk.core.model.auth.DeviceAuthorizationRequest
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.delay

/**
 * Authentication api client.
 */
internal class AuthApiClient(
    private val authApi: AuthApi,
    private val credentials: ClientCredentials
) {

    /**
     * Authenticate with user credentials i.e. username & password.
     *
     * @param username User define id.
     * @param password User secret.
     * @return Authentication token.
     * @throws MimiCoreException if request fails.
     */
    suspend fun authenticate(username: String, password: String): AuthToken {
        return try {
            val map = mapOf(
                "username" to username,
                "password" to password,
                "client_id" to credentials.id,
                "client_secret" to credentials.secret,
                "grant_type" to AuthGrantType.PASSWORD.type,
                "scope" to AuthScope.EMAIL.scope,
            )
            val response = authApi.token(map)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            // A successful reply with no body is reported as Generic instead of returning null.
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            // MimiCoreException, including those built from error responses, passes through
            // unchanged; anything else, such as I/O failures, is wrapped in Generic with its
            // cause.
            throw when (e) {
                is MimiCoreException -> e
                else -> MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }
        }
    }

    /**
     * Polls the token endpoint with the device code until the device is approved,
     * waiting [intervalSeconds] between attempts for at most [limit] attempts.
     *
     * @return Authentication token.
     * @throws MimiCoreException.Timeout if the device code expires or the attempts run out.
     */
    suspend fun authenticate(
        deviceAuthorizationRequest: DeviceAuthorizationRequest,
        intervalSeconds: Int = 5, // 5 seconds
        limit: Int = 100,
    ): AuthToken {
        // Each pass makes one token request; the defaults allow at most 100 attempts with 5 s
        // waits, roughly 500 s before the timeout below.
        repeat(limit) {
            try {
                // The device grant sends no client_secret, unlike the password grant above.
                val map = mapOf(
                    "device_code" to deviceAuthorizationRequest.deviceCode,
                    "client_id" to credentials.id,
                    "grant_type" to AuthGrantType.DEVICE_GRANT.type,
                )
                val response = authApi.token(map)
                if (response.isSuccessful) {
                    // repeat is inline, so this return leaves authenticate itself, not just the
                    // current attempt.
                    return response.body() ?: throw MimiCoreException.Generic("Empty response body.")
                } else {
                    throw createApiResponseErrorException(response)
                }
            } catch (e: Exception) {
                // An empty body also lands here as Generic and is rethrown below, ending the
                // polling.
                val exp = when (e) {
                    is MimiCoreException -> e
                    else ->
                        MimiCoreException.Generic("Error during network call: ${e.message}.", e)
                }
                // Only a 400 with authorization_pending keeps polling; expired_token becomes
                // Timeout, and any other error ends the loop at once.
                when (exp) {
                    is MimiCoreException.OAuth2Response -> {
                        when (exp.statusCode) {
                            // The Long literal keeps the multiplication out of Int range, e.g. 5
                            // becomes 5000 ms.
                            400 -> when (exp.errorDetails?.error) {
                                "authorization_pending" -> delay(intervalSeconds * 1000L)
                                "expired_token" -> throw MimiCoreException.Timeout("Device Authentication timeout")
                                else -> throw exp
                            }
                            else -> throw exp
                        }
                    }
                    else -> throw exp
                }
            }
        }
        // Reached only when every attempt answered authorization_pending; the last one still waits
        // a full interval before this throws.
        throw MimiCoreException.Timeout("Device Authentication timeout")
    }

    /**
     * Approve device authorization for the given user code.
     *
     * @param userCode User identifier code.
     * @throws MimiCoreException if request fails.
     */
    suspend fun deviceApproval(userCode: String) {
        // Same error mapping as authenticate: Mimi errors are rethrown as they are, others are
        // wrapped in Generic.
        try {
            val map = mapOf("user_code" to userCode)
            val response = authApi.deviceApproval(map)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
        } catch (e: Exception) {
            throw when (e) {
                is MimiCoreException -> e
                else -> MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }
        }
    }

    /**
     * Starts the device authorization flow.
     *
     * @return Device authorization request holding the device code.
     * @throws MimiCoreException if request fails.
     */
    suspend fun deviceAuthorization(): DeviceAuthorizationRequest {
        return try {
            val map = mapOf(
                "client_id" to credentials.id,
                "scope" to AuthScope.EMAIL.scope,
            )
            val response = authApi.deviceAuthorization(map)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
            response.body() ?: throw MimiCoreException.Generic("Empty response body.")
        } catch (e: Exception) {
            throw when (e) {
                is MimiCoreException -> e
                else -> MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }
        }
    }

    /**
     * Requests a password reset for the given email.
     *
     * @throws MimiCoreException if request fails.
     */
    suspend fun resetPassword(email: String) {
        try {
            val map = mapOf("email" to email)
            val response = authApi.resetPassword(map)
            if (!response.isSuccessful) {
                throw createApiResponseErrorException(response)
            }
        } catch (e: Exception) {
            throw when (e) {
                is MimiCoreException -> e
                else -> MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }
        }
    }

    val log by Log
}
