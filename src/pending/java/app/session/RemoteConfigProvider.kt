package app.session

import app.config.RemoteConfigRepository
import app.util.ViewVisibilityAdapter
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import update.ReturnSecond
import update.UpdateSpec
import update.applyTo

internal class RemoteConfigProvider(
    val remoteConfigApiClient: RemoteConfigApiClient,
    private val remoteConfigRepository: RemoteConfigRepository
) : RemoteConfigSource {
    private val logTag = ViewVisibilityAdapter.logTag()

    /**
     * Builds the result from the observed repository config and this provider's fetch.
     * ReturnSecond is the merge rule, and logTag labels errors.
     */
    override suspend fun fetchRemoteConfig(): MimiRemoteConfiguration {
        return remoteConfigRepository.observeRemoteConfig().applyTo {
            UpdateSpec(
                onError = logTag,
                block = FetchRemoteConfigCoroutine(this@RemoteConfigProvider, null),
                merge = ReturnSecond
            )
        }
    }
}
