/*
 * Wraps a RemoteConfigRepository and lets a debug configuration take its place. When debugConfig
 * is set, observers get a new observable that starts with that value. Otherwise the call goes to
 * the wrapped repository.
 */
package io.mimi.sdk.core.internal.configuration.debug

import androidx.annotation.Keep
import app.observable.AsyncState
import app.observable.MimiObservable
import app.repository.RemoteConfigRepository
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration

internal class DebugConfigurationControllerImpl(
    private val fallbackConfigurationController: RemoteConfigRepository,
) : RemoteConfigRepository {
    @Keep
    private var debugConfig: MimiRemoteConfiguration? = null

    override fun observeRemoteConfig(): MimiObservable<AsyncState<MimiRemoteConfiguration>> {
        return when {
            // debugConfig is checked on every call, so a change reaches only later observers and
            // not observables already handed out.
            debugConfig == null -> fallbackConfigurationController.observeRemoteConfig()
            else -> MimiObservable(
                initialValue = AsyncState(debugConfig!!),
                tag = "Debug remoteConfig",
            )
        }
    }
}
