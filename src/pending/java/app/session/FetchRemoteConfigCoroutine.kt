package app.session

import io.mimi.sdk.core.model.config.MimiRemoteConfiguration

/**
 * Delegates straight to apiClient, so any failure from fetchRemoteConfiguration reaches the
 * caller.
 */
suspend fun RemoteConfigProvider.fetchRemoteConfigCoroutine(): MimiRemoteConfiguration {
    return this.apiClient.fetchRemoteConfiguration()
}
