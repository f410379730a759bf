/*
 * Declares a suspending collection that reports progress, errors and the final state through
 * callbacks, tagged by a string.
 */
package app.processing2

interface Collector<T : Any> {

    suspend fun collect(
        tag: String,
        onProgress: (prev: T, state: T) -> Unit,
        onError: (prev: T, state: T, error: Exception) -> Unit,
        onDone: (state: T) -> Unit
    )
}
