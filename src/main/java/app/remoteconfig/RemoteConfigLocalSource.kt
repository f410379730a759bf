/*
 * Exposes the stored remote configuration as an observable, seeded from the store or, when the
 * store holds none, from a default that allows only the MT paradigm.
 */
package app.remoteconfig

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import io.mimi.sdk.core.model.config.TestParadigm
import io.mimi.sdk.core.securestore.RemoteConfigStore

internal class RemoteConfigLocalSource(
  remoteConfigStore: RemoteConfigStore,
) : RemoteConfigSource
{
  private val remoteConfigFlow: MimiObservable<AsyncState<MimiRemoteConfiguration>>

  override fun observeRemoteConfig(): MimiObservable<AsyncState<MimiRemoteConfiguration>> {
    return remoteConfigFlow
  }

  init {
    val mimiRemoteConfiguration = MimiRemoteConfiguration(
      MimiRemoteConfiguration.ConfigurationFeatures(
        listOf(TestParadigm.MT),
      )
    )
    remoteConfigFlow=MimiObservable(
      AsyncState(remoteConfigStore.remoteConfig ?: mimiRemoteConfiguration),
      "remoteConfig",
    )
    // Writes each later value back to the store, so a new instance is seeded with the latest
    // configuration.
    remoteConfigFlow.onValueChanged = {
      remoteConfigStore.remoteConfig = it.value
    }
  }
}
