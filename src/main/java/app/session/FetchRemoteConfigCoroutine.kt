/*
 * Suspending extension that returns the provider's remoteConfigApiClient configuration as fetched.
 */
package app.session

import io.mimi.sdk.core.model.config.MimiRemoteConfiguration

internal suspend fun RemoteConfigProvider.fetchRemoteConfigCoroutine(): MimiRemoteConfiguration {
    return this.remoteConfigApiClient.fetchRemoteConfiguration()
}
