package app.observable

import androidx.lifecycle.c0_2

/**
 * Collects a MimiObservable and feeds its emissions into a LiveData.
 */
class LiveDataBridge(
    private val flow: MimiObservable<Any?>,
    private val liveData: c0_2<Any?>,
) {
    /**
     * Adapter that forwards every emitted value, null included, to the bridged LiveData.
     */
    private class LiveDataEmitter(private val liveData: c0_2<Any?>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            liveData.l(value)
        }
    }

    suspend fun observeToLiveData() {
        flow.observe(LiveDataEmitter(liveData))
    }
}
