package app.di

import appcontext.AppContextHolder
import app.session.SessionClearer
import util.Logger

class StoreBundleProvider(
    val logger: Logger,
    val contextHolder: AppContextHolder,
) : () -> SessionClearer {
    /**
     * Reading both lazies here creates the auth and remote config stores if they do not yet exist.
     */
    override fun invoke(): SessionClearer = SessionClearer(
        contextHolder.authStore.value,
        contextHolder.remoteConfigStore.value,
    ).also { clearer ->
        Logger.log(logger, "Instance created: ${SessionClearer::class.java.simpleName} (tag=${clearer.hashCode()})")
    }
}
