package app.di

import appcontext.AppContextHolder
import io.mimi.sdk.core.securestore.UpDownPresetStoreImpl
import util.Logger

class UpDownPresetStoreProvider(
    val logger: Logger,
    val contextHolder: AppContextHolder,
) : () -> UpDownPresetStoreImpl {
    /**
     * Returns the concrete implementation type. Each invoke creates and logs a new instance.
     */
    override fun invoke(): UpDownPresetStoreImpl = UpDownPresetStoreImpl(AppContextHolder.contextOf(contextHolder))
        .also { store ->
            Logger.log(logger, "Instance created: UpDownPresetStoreImpl (tag=${store.hashCode()})")
        }
}
