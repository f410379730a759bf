/*
 * Adapts a MimiObservable to Flow and LiveData by running its never-returning observe call and
 * forwarding each delivered state.
 */
package app.observable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Observable to [Flow]
 *
 */
fun <T> MimiObservable<T>.asFlow(coroutineScope: CoroutineScope): Flow<T> {
    // Seeding with the current value gives collectors a state before the launched observer's first
    // delivery.
    val flow = MutableStateFlow(currentValue())
    coroutineScope.launch {
        observe(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                flow.emit(value)
            }

        })
    }
    return flow
}

/**
 * Observable to a cold [Flow]: each collector gets the current state and every later one.
 */
fun <T> MimiObservable<T>.asFlow(): Flow<T> = channelFlow {
    // Cancelling the collector cancels the producer and so ends observe.
    observe(FlowCollector { send(it) })
}

fun <T> MimiObservable<AsyncState<T>>.valueAsLiveData(scope: CoroutineScope): LiveData<T> {
    val liveData = MutableLiveData<T>()
    scope.launch {
        observe(object : FlowCollector<AsyncState<T>> {
            override suspend fun emit(value: AsyncState<T>) {
                // Only the payload is forwarded and the loading state is dropped; setting value
                // needs the main thread.
                liveData.value = value.value
            }

        })
    }
    return liveData
}
