package app.observable

import app.util3.LogMsgFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MimiObservable<T>(initialValue: T, private val tag: String? = null) {
    private val log by LogMsgFactory
    private fun log(action: String, message: String) {
        log.debug("MimiObservable(tag=${tag ?: hashCode()}) $action - $message")
    }

    private val stateFlow: MutableStateFlow<T> = MutableStateFlow<T>(value = initialValue).also {
        log("CREATE", "state=${it.value}")
    }
    private val mutex = Mutex()

    // This method seems not suited for normal consuming. Use observe method to receive and consume states.
    fun currentValue(): T = stateFlow.value

    /**
     * Runs inside the update lock, before the new value is published, so currentValue() in here
     * still returns the previous value.
     */
    var onValueChanged: ((newValue: T) -> Unit)? = null

    /**
     * Hands the current state and every later one to [observer]; only returns through cancellation.
     */
    suspend fun observe(observer: FlowCollector<T>) {
        stateFlow
            .onSubscription {
                log("OBSERVE", "Observer=$observer, observerCount=${stateFlow.subscriptionCount.value}")
            }
            .collect {
                // StateFlow is conflated, so a slow observer may skip intermediate states and only
                // see the latest.
                safeEmit(observer, it)
            }
    }

    private suspend fun safeEmit(observer: FlowCollector<T>, value: T) {
        // An exception thrown by the observer is logged and dropped, so collection goes on with
        // the next value.
        try {
            log("EMIT", "state=$value, Observer=$observer")
            observer.emit(value)
        } catch (e: Exception) {
            log.error("Error when emitting, value=$value to observer=$observer", e)
        }
    }

    // region update
    /**
     * if the [block] suspends or calls other suspendable functions, be aware that they won't be executed atomically.
     *
     * @param reason reason for debugging and logging only. If it's not from inner usage, you can omit this.
     */
    suspend fun <R> update(reason: String? = null, block: suspend ((T.() -> T) -> Unit) -> R): R = mutex.withLock {
        // The lock is held for the whole block, including its suspensions. Calling update again
        // from inside the block waits forever, because Mutex is not reentrant.
        block { doUpdate(reason, it) }
    }

    private inline fun doUpdate(reason: String?, updater: (T.() -> T)) {
        val reason = reason ?: "unspecified"
        val previousValue = stateFlow.value
        val updatedValue = updater(previousValue)
        log("UPDATE(reason=$reason)", "Previous: $previousValue -> Updated: $updatedValue")
        onValueChanged?.invoke(updatedValue)
        // StateFlow ignores a value equal to the current one, so observers are not notified of it,
        // but onValueChanged has already run.
        stateFlow.value = updatedValue
    }
    // endregion update

}
