package io.mimi.sdk.core.api.config

import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import on.x_2
import qn.f_2

/**
 * Suspending call; RemoteConfigApiClient turns every Exception it throws into a MimiCoreException.
 */
internal interface RemoteConfigApi {
    @f_2("remote-config")
    suspend fun fetchRemoteConfig(): x_2<MimiRemoteConfiguration>
}
