/*
 * Contract for anything that supplies the remote configuration as an observable async state.
 */
package app.remoteconfig

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration

internal interface RemoteConfigSource {
  fun observeRemoteConfig(): MimiObservable<AsyncState<MimiRemoteConfiguration>>
}
