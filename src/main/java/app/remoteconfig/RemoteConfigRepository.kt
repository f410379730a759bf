/*
 * Repository view of the remote configuration that returns the source's own observable, so both
 * hand out the same object.
 */
package app.remoteconfig

import app.observable.AsyncState
import app.observable.MimiObservable
import app.session.RemoteConfigProvider
import io.mimi.sdk.core.api.config.RemoteConfigApiClient
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration

internal class RemoteConfigRepository(
  remoteConfigRepository: RemoteConfigSource,
  remoteConfigApiClient: RemoteConfigApiClient,
) : app.repository.RemoteConfigRepository {
  private val remoteConfigFlow: MimiObservable<AsyncState<MimiRemoteConfiguration>>

  override fun observeRemoteConfig(): MimiObservable<AsyncState<MimiRemoteConfiguration>> {
    return remoteConfigFlow
  }

  init {
    // The provider is built from the API client and the source but is not kept in a field.
    RemoteConfigProvider(remoteConfigApiClient, remoteConfigRepository)
    remoteConfigFlow = remoteConfigRepository.observeRemoteConfig()
  }
}
