/*
 * Each invoke builds a new SessionClearer from the holder's auth store and remote config store
 * values, so reading both values comes first, then logs the clearer's hash code.
 */
package app.di

import appcontext.AppContextHolder
import app.session.SessionClearer
import app.util3.LogMsgFactory

internal class StoreBundleProvider(
    val logger: LogMsgFactory,
    val contextHolder: AppContextHolder,
) : () -> SessionClearer {
    override fun invoke(): SessionClearer = SessionClearer(
        contextHolder.authStore.value,
        contextHolder.remoteConfigStore.value,
    ).also { clearer ->
        logger.debug("Instance created: ${SessionClearer::class.java.simpleName} (tag=${clearer.hashCode()})")
    }
}
