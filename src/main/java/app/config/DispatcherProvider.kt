/*
 * Bundles the Main, IO and Default dispatchers, defaulting to the Dispatchers singletons, so each
 * can be replaced at construction.
 */
package app.config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class DispatcherProvider(
    val Main: CoroutineDispatcher = Dispatchers.Main,
    val IO: CoroutineDispatcher = Dispatchers.IO,
    val Default: CoroutineDispatcher = Dispatchers.Default
)
