/*
 * Redeclares the coroutine flow collector contract in this package, keeping emit suspending.
 */
package app.observable

interface FlowCollector<T> : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T)
}
