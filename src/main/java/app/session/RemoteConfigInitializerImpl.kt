/*
 * Starts the remote config fetch through launchHandled on the coroutine scope the caller passes
 * in.
 */
package app.session

import app.config.launchHandled
import kotlinx.coroutines.CoroutineScope

class RemoteConfigInitializerImpl(
    private val useCase: RemoteConfigSource
) : RemoteConfigInitializer {

    override fun initialize(coroutineScope: CoroutineScope) {
        coroutineScope.launchHandled {
            useCase.fetchRemoteConfig()
        }
    }
}
