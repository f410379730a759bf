package app.session

import io.mimi.sdk.core.model.config.MimiRemoteConfiguration

/**
 * Interface which can provide data for the remote config
 */
interface RemoteConfigSource {

    /**
     * Fetch remote configuration
     * @return remote configuration
     */
    suspend fun fetchRemoteConfig(): MimiRemoteConfiguration

}
