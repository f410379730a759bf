/*
 * Keeps the remote configuration as a single value under one preference key through a
 * PersistentField delegate.
 */
package io.mimi.sdk.core.securestore

import androidx.annotation.Keep
import io.mimi.sdk.core.model.config.MimiRemoteConfiguration
import preferences.PreferenceStore
import app.util3.PersistentField

@Keep
internal class RemoteConfigStore(store: PreferenceStore) {

    companion object {
        const val KEY_REMOTE_CONFIG = "REMOTE_CONFIG"
    }

    /**
     * Nulling the property through its delegate is the only reset this store offers.
     */
    internal fun clear() {
        remoteConfig = null
    }

    @property:PersistentField.PersistentKey(name = KEY_REMOTE_CONFIG)
    internal var remoteConfig: MimiRemoteConfiguration? by PersistentField(store)
}
