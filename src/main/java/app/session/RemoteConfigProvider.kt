/*
 * Produces the remote configuration by handing the repository's observed configuration to applyTo
 * with an update spec. In that spec, the block fetches the configuration, ReturnSecond is the
 * update rule, and the class log tag is the name.
 */
package app.session

import app.remoteconfig.RemoteConfigSource as RemoteConfigRepository
import app.util.logTag
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import update.ReturnSecond
import update.UpdateSpec
import update.applyTo

internal class RemoteConfigProvider(
    val remoteConfigApiClient: RemoteConfigApiClient,
    private val remoteConfigRepository: RemoteConfigRepository
) : RemoteConfigSource {
    private val logTag = logTag()

    override suspend fun fetchRemoteConfig(): MimiRemoteConfiguration {
        return remoteConfigRepository.observeRemoteConfig().applyTo {
            UpdateSpec(
                block = { fetchRemoteConfigCoroutine() },
                update = ReturnSecond(),
                name = logTag
            )
        }
    }
}
