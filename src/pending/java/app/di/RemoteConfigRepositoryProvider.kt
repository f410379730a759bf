/*
 * Each invoke builds a RemoteConfigProvider from the component holder's remote config API client
 * and configuration store, wraps it in a RemoteConfigInitializerImpl and logs that initializer's
 * hash code.
 */
package app.di

import component.ComponentHolder
import app.session.RemoteConfigInitializerImpl
import app.session.RemoteConfigProvider
import app.util3.LogMsgFactory

class RemoteConfigRepositoryProvider(
    val logger: LogMsgFactory,
    val contextHolder: ComponentHolder,
) : () -> RemoteConfigInitializerImpl {
    override fun invoke(): RemoteConfigInitializerImpl = RemoteConfigInitializerImpl(
        RemoteConfigProvider(
            contextHolder.apiClients.remoteConfigApiClient(),
            contextHolder.stores.configurationStore(),
        ),
    ).also { provider ->
        logger.debug("Instance created: ${RemoteConfigInitializerImpl::class.java.simpleName} (tag=${provider.hashCode()})")
    }
}
