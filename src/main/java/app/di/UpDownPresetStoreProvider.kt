/*
 * Each invoke builds a new UpDownPresetStoreImpl over the holder's preference store value, so
 * repeated calls return distinct objects, and logs the instance's hash code as a debug tag.
 */
package app.di

import appcontext.AppContextHolder
import io.mimi.sdk.core.securestore.UpDownPresetStoreImpl
import app.util3.LogMsgFactory

internal class UpDownPresetStoreProvider(
    val logger: LogMsgFactory,
    val contextHolder: AppContextHolder,
) : () -> UpDownPresetStoreImpl {
    override fun invoke(): UpDownPresetStoreImpl = UpDownPresetStoreImpl(contextHolder.preferenceStore.value)
        .also { store ->
            logger.debug("Instance created: UpDownPresetStoreImpl (tag=${store.hashCode()})")
        }
}
