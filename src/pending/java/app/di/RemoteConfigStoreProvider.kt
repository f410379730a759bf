package app.di

import appcontext.AppContextHolder
import io.mimi.sdk.core.securestore.RemoteConfigStore
import util.Logger

class RemoteConfigStoreProvider(
    val logger: Logger,
    val contextHolder: AppContextHolder,
) : () -> RemoteConfigStore {
    /**
     * Every invoke creates a separate RemoteConfigStore. This provider does no caching of its own.
     */
    override fun invoke(): RemoteConfigStore = RemoteConfigStore(AppContextHolder.contextOf(contextHolder))
        .also { store ->
            Logger.log(logger, "Instance created: RemoteConfigStore (tag=${store.hashCode()})")
        }
}
