/*
 * Opens the "mimi_core" shared preferences through the holder's context and wraps them in a new
 * PreferenceStore, logging its hash code on each call.
 */
package app.di

import android.content.Context
import appcontext.AppContextHolder
import preferences.PreferenceStore
import app.util3.LogMsgFactory

internal class CoreStoreProvider(
    val logger: LogMsgFactory,
    val contextHolder: AppContextHolder,
) : () -> PreferenceStore {
    override fun invoke(): PreferenceStore {
        // MODE_PRIVATE keeps this preferences file readable only by the calling app.
        val sharedPreferences = contextHolder.context.getSharedPreferences("mimi_core", Context.MODE_PRIVATE)
        return PreferenceStore(sharedPreferences).also { store ->
            logger.debug("Instance created: ${PreferenceStore::class.java.simpleName} (tag=${store.hashCode()})")
        }
    }
}
