/*
 * Each invoke builds a new RemoteConfigStore over the holder's preference store value and logs the
 * instance's hash code as a debug tag.
 */
package app.di

import appcontext.AppContextHolder
import io.mimi.sdk.core.securestore.RemoteConfigStore
import app.util3.LogMsgFactory

internal class RemoteConfigStoreProvider(
    val logger: LogMsgFactory,
    val contextHolder: AppContextHolder,
) : () -> RemoteConfigStore {
    override fun invoke(): RemoteConfigStore = RemoteConfigStore(contextHolder.preferenceStore.value)
        .also { store ->
            logger.debug("Instance created: RemoteConfigStore (tag=${store.hashCode()})")
        }
}
