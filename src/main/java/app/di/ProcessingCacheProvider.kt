/*
 * Opens the "mimi_processing_cache" shared preferences through the holder's context and wraps them
 * in a new SharedPrefsParamCache, logging its hash code on each call.
 */
package app.di

import android.content.Context
import appcontext.AppContextHolder
import app.processing3.SharedPrefsParamCache
import app.util3.LogMsgFactory

internal class ProcessingCacheProvider(
    val logger: LogMsgFactory,
    val contextHolder: AppContextHolder,
) : () -> SharedPrefsParamCache {
    override fun invoke(): SharedPrefsParamCache {
        // If getSharedPreferences returns null, checkNotNull throws IllegalStateException with
        // this message instead of passing null into the cache.
        val sharedPreferences = checkNotNull(contextHolder.context.getSharedPreferences("mimi_processing_cache", Context.MODE_PRIVATE)) {
            "PreferencesFactory not yet set up"
        }
        return SharedPrefsParamCache(sharedPreferences).also { store ->
            logger.debug("Instance created: ${SharedPrefsParamCache::class.java.simpleName} (tag=${store.hashCode()})")
        }
    }
}
