package app.observable

/**
 * Receiver for emitted values; emit can suspend, so it must be called from a coroutine.
 */
interface FlowCollector<T> {
    suspend fun emit(value: T)
}
