/*
 * Each invoke builds a new AuthStore over the holder's preference store value and logs the
 * instance's hash code as a debug tag.
 */
package app.di

import appcontext.AppContextHolder
import io.mimi.sdk.core.securestore.AuthStore
import app.util3.LogMsgFactory

internal class AuthStoreProvider(
    val logger: LogMsgFactory,
    val contextHolder: AppContextHolder,
) : () -> AuthStore {
    override fun invoke(): AuthStore = AuthStore(contextHolder.preferenceStore.value)
        .also { store ->
            logger.debug("Instance created: AuthStore (tag=${store.hashCode()})")
        }
}
