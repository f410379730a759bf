package app.di

import component.ComponentHolder
import app.session.RemoteConfigInitializerImpl
import app.session.RemoteConfigProvider
import util.Logger

class RemoteConfigRepositoryProvider(
    val logger: Logger,
    val contextHolder: ComponentHolder,
) : () -> RemoteConfigInitializerImpl {
    /**
     * Each invoke wraps a new RemoteConfigProvider. The api client and configuration store are
     * read from the holder at that moment.
     */
    override fun invoke(): RemoteConfigInitializerImpl = RemoteConfigInitializerImpl(
        RemoteConfigProvider(
            contextHolder.apiClients.remoteConfigApiClient(),
            contextHolder.stores.configurationStore(),
        ),
    ).also { provider ->
        Logger.log(logger, "Instance created: ${RemoteConfigInitializerImpl::class.java.simpleName} (tag=${provider.hashCode()})")
    }
}
