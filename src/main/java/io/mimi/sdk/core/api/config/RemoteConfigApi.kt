/*
 * Declares the Retrofit GET call to the "remote-config" endpoint, returning the raw response for
 * callers to check.
 */
package io.mimi.sdk.core.api.config

import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import retrofit2.Response
import retrofit2.http.GET

internal interface RemoteConfigApi {
    @GET("remote-config")
    suspend fun fetchRemoteConfig(): Response<MimiRemoteConfiguration>
}
