/*
 * Each invoke builds a new GroupStore over the holder's preference store value and the Moshi
 * instance from SdkSetup, then logs its hash code as a debug tag.
 */
package app.di

import appcontext.AppContextHolder
import app.config.SdkSetup
import io.mimi.sdk.core.securestore.GroupStore
import app.util3.LogMsgFactory

internal class GroupStoreProvider(
    val logger: LogMsgFactory,
    val contextHolder: AppContextHolder,
) : () -> GroupStore {
    override fun invoke(): GroupStore = GroupStore(contextHolder.preferenceStore.value, SdkSetup.moshi)
        .also { store ->
            logger.debug("Instance created: GroupStore (tag=${store.hashCode()})")
        }
}
