/*
 * Declares a way to start remote config setup on a caller's coroutine scope.
 */
package app.session

import kotlinx.coroutines.CoroutineScope

interface RemoteConfigInitializer {
    fun initialize(coroutineScope: CoroutineScope)
}
