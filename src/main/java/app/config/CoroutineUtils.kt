/*
 * Launches a coroutine in which a MimiCoreException is logged and swallowed, while any other
 * exception is rethrown to the scope.
 */
package app.config

import app.util3.Logging
import io.mimi.sdk.core.MimiCoreException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchHandled(
    block: suspend () -> Unit
) = launch {
    try {
        block()
    } catch (e: Exception) {
        if (e is MimiCoreException) {
            Logging.log.error(e, null)
        } else {
            throw e
        }
    }
}
