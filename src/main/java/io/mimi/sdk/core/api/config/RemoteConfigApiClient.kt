/*
 * Fetches the remote configuration through RemoteConfigApi and returns the parsed body or throws.
 * A successful response with a body is returned; a failed status, or a successful response without
 * a body, ends in an exception. Any exception that is not already a MimiCoreException is wrapped
 * in MimiCoreException.Generic carrying the original message and cause.
 */
package io.mimi.sdk.core.api.config

import io.mimi.sdk.core.MimiCoreException
import io.mimi.sdk.core.api.createApiResponseErrorException
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import retrofit2.Response

internal class RemoteConfigApiClient(private val remoteConfigApi: RemoteConfigApi) {

    suspend fun fetchRemoteConfiguration(): MimiRemoteConfiguration {
        try {
            val response: Response<MimiRemoteConfiguration> = remoteConfigApi.fetchRemoteConfig()

            if (response.isSuccessful) {
                // An empty body is only accepted when the expected type is Unit
                return response.body()
                    ?: if (MimiRemoteConfiguration::class == Unit::class) {
                        Unit as MimiRemoteConfiguration
                    } else {
                        throw MimiCoreException.Generic("Empty response body.")
                    }
            } else {
                throw createApiResponseErrorException(response)
            }
        } catch (e: Exception) {
            // Existing MimiCoreExceptions pass through unchanged so their specific subtype and
            // message reach the caller.
            throw if (e is MimiCoreException) {
                e
            } else {
                throw MimiCoreException.Generic("Error during network call: ${e.message}.", e)
            }
        }
    }
}
