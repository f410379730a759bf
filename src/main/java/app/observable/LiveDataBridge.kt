/*
 * Bridges a suspending observable into a MutableLiveData: observeToLiveData hands the observable a
 * collector that posts each emitted value to the LiveData.
 */
package app.observable

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a MimiObservable and feeds its emissions into a LiveData.
 */
class LiveDataBridge(
    private val flow: MimiObservable<Any?>,
    private val liveData: MutableLiveData<Any?>,
) {
    private class LiveDataEmitter(private val liveData: MutableLiveData<Any?>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // postValue hands the value to the main thread, so emissions from any thread are
            // accepted, though rapid posts may collapse into the last one.
            liveData.postValue(value)
        }
    }

    suspend fun observeToLiveData() {
        flow.observe(LiveDataEmitter(liveData))
    }
}
