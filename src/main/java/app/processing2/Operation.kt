/*
 * A suspending operation whose optional callbacks receive the start value, each step as previous
 * and new values, errors with both values, and the final value.
 */
package app.processing2

interface Operation<T> {

    suspend fun execute(
        tag: String? = null,
        onStart: ((value: T) -> Unit)? = null,
        onProgress: ((prev: T, value: T) -> Unit)? = null,
        onError: ((prev: T, value: T, error: java.lang.Exception) -> Unit)? = null,
        onDone: ((value: T) -> Unit)? = null
    )
}
