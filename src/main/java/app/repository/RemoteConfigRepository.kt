/*
 * Declares one observable of the remote configuration in AsyncState, whose value is non-null.
 */
package app.repository

import app.observable.AsyncState
import app.observable.MimiObservable
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration

interface RemoteConfigRepository {

  fun observeRemoteConfig(): MimiObservable<AsyncState<MimiRemoteConfiguration>>
}
