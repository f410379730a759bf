package app.di

import appcontext.AppContextHolder
import app.config.SdkSetup
import io.mimi.sdk.core.securestore.GroupStore
import util.Logger

class GroupStoreProvider(
    val logger: Logger,
    val contextHolder: AppContextHolder,
) : () -> GroupStore {
    /**
     * The store is given the shared Moshi instance from SdkSetup. Each invoke builds a new store.
     */
    override fun invoke(): GroupStore = GroupStore(AppContextHolder.contextOf(contextHolder), SdkSetup.moshi)
        .also { store ->
            Logger.log(logger, "Instance created: GroupStore (tag=${store.hashCode()})")
        }
}
