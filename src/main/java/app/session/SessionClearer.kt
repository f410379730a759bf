/*
 * When invoked as a clear action, clears the auth store first and then the remote config store.
 */
package app.session

import io.mimi.sdk.core.securestore.AuthStore
import io.mimi.sdk.core.securestore.RemoteConfigStore

internal class SessionClearer(
    private val authStore: AuthStore,
    private val remoteConfigStore: RemoteConfigStore
) : ClearAction {

    override fun invoke() {
        authStore.clear()
        remoteConfigStore.clear()
    }
}
