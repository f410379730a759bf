/*
 * Pairs a value with the loading state of its asynchronous fetch.
 */
package app.observable

data class AsyncState<out T>(
    val value: T,
    val loadingState: LoadingState = LoadingState.Idle
)
