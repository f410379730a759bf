package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a block on the main thread in the given scope (a step's own scope, so it ends with the
 * step); the returned job lets the caller wait for it.
 */
class UiRunner(private val scope: CoroutineScope) {
    fun runOnUi(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.Main, block = block)
}
