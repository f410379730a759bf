package app.di

import appcontext.AppContextHolder
import io.mimi.sdk.core.securestore.AuthStore
import util.Logger

class AuthStoreProvider(
    val logger: Logger,
    val contextHolder: AppContextHolder,
) : () -> AuthStore {
    /**
     * Every invoke builds a new AuthStore and logs its hash as the tag.
     */
    override fun invoke(): AuthStore = AuthStore(AppContextHolder.contextOf(contextHolder))
        .also { store ->
            Logger.log(logger, "Instance created: AuthStore (tag=${store.hashCode()})")
        }
}
