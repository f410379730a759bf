package app.processing2

/**
 * Transform a value of specific type to another value of specific type asynchronously.
 */
interface ValueSource<T : Any> {

    /**
     * Suspends until the transformed value is ready.
     */
    suspend fun process(value: T?): T
}
