/*
 * Gives code that holds the application context one place to get each store from. Each provider
 * receives the shared logger and this holder, so it can read the context while it builds its
 * store. The lazy fields hold that work back until a store's value is first read, which is after
 * construction has ended.
 */
package appcontext

import android.content.Context
import app.di.AuthStoreProvider
import app.di.CoreStoreProvider
import app.di.GroupStoreProvider
import app.di.ProcessingCacheProvider
import app.di.RemoteConfigStoreProvider
import app.di.UpDownPresetStoreProvider
import app.processing3.SharedPrefsParamCache
import app.util3.Logging
import io.mimi.sdk.core.securestore.AuthStore
import io.mimi.sdk.core.securestore.GroupStore
import io.mimi.sdk.core.securestore.RemoteConfigStore
import io.mimi.sdk.core.securestore.UpDownPresetStoreImpl
import preferences.PreferenceStore

/**
 * Holds the application context and the stores made from it. Each store is built by its provider
 * on first read and kept.
 */
internal class AppContextHolder(val context: Context) {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first reads still run the
     * provider once unless it throws.
     */
    val preferenceStore: Lazy<PreferenceStore> = lazy(CoreStoreProvider(Logging.log, this))
    val authStore: Lazy<AuthStore> = lazy(AuthStoreProvider(Logging.log, this))
    val remoteConfigStore: Lazy<RemoteConfigStore> = lazy(RemoteConfigStoreProvider(Logging.log, this))
    val groupStore: Lazy<GroupStore> = lazy(GroupStoreProvider(Logging.log, this))
    val upDownPresetStore: Lazy<UpDownPresetStoreImpl> = lazy(UpDownPresetStoreProvider(Logging.log, this))
    val processingParameterCache: Lazy<SharedPrefsParamCache> = lazy(ProcessingCacheProvider(Logging.log, this))
}
