/*
 * Holds a processing value, pushes new values through registered applicators and publishes every
 * state change. The first value comes once from the initializer, or from initialValue, and seeds
 * both the observable holder and the state flow. apply goes through the holder's named update. Its
 * update callback lets performApply record the Applying, Completed or Failed states, and onChanged
 * sees each change before the state flow does. addApplicator registers applicators, and each one
 * gets an ApplicatorRemover tied to this list.
 */
package app.processing3

import app.config.ParameterConfig
import app.observable.MimiObservable
import app.processing2.ResolveState
import app.processing2.Subscription
import app.config.DispatcherProvider
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.core.controller.processing.ProcessingParameterApplicatorFailedException
import io.mimi.sdk.core.controller.processing.ProcessingParameterApplicatorRefusedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CancellationException

public abstract class ProcessingParameter<T>(
    private val initialValue: T,
    private val initializer: (() -> T?)? = null,
    private val onChanged: ((T) -> Unit)? = null,
    config: ParameterConfig,
    private val dispatcher: DispatcherProvider,
    private val tag: String?
) {
    private val log by Log

    /**
     * Lazy, so the initializer runs only once and the state flow and the holder start from the
     * same state; a null from the initializer falls back to initialValue.
     */
    private val lazyState = lazy {
        val value = initializer?.invoke() ?: initialValue
        ProcessingParameterState(value, ParameterUpdateState.Completed())
    }

    private val mutex = Mutex()

    private val stateFlow = MutableStateFlow(lazyState.value)

    /**
     * Every state the parameter passes through, starting with the current one.
     */
    val state: StateFlow<ProcessingParameterState<T>> get() = stateFlow

    private val stateHolder =
        MimiObservable(lazyState.value, this.tag).apply {
            // onChanged receives the new value before collectors of state receive the new state.
            onValueChanged = { state ->
                onChanged?.invoke(state.value)
                stateFlow.value = state
            }
        }

    public fun currentValue(): T = stateHolder.currentValue().value

    /**
     * Kept in insertion order, and performApply runs the applicators in this order.
     */
    internal val applicators =
        mutableListOf<ProcessingParameterApplicator<T>>()

    internal fun addApplicator(
        canApply: (T) -> Boolean,
        applyFunction: suspend (T) -> Unit
    ): Subscription {
        // The remover is built against this parameter and handed to the new applicator.
        val remover = ApplicatorRemover(this as ProcessingParameter<Any>)
        val applicator = ProcessingParameterApplicatorImpl(canApply, applyFunction, remover as (ProcessingParameterApplicator<T>) -> Unit)
        applicators.add(applicator)
        log.d { "${messagePrefix()}${"APPLICATOR-ADDED"} - ${applicatorCount()}" }
        return applicator
    }

    protected suspend fun performApply(
        value: T,
        update: ((ProcessingParameterState<T>) -> ProcessingParameterState<T>) -> Unit
    ): ResolveState {
        try {
            // Skips applicators that already hold Applied with this same value and keeps the Unset
            // ones and those holding another value. For example, if A is Applied(5) and B is
            // Unset, applying 5 runs only B.
            applicators
                .filter { applicator ->
                    when (val state = applicator.getState()) {
                        is ApplicatorState.Applied<*> -> state.value != value
                        ApplicatorState.Unset -> true
                    }
                }
                .also { filtered ->
                    val canApply = filtered.all { applicator -> applicator.canApply(value) }
                    if (canApply.not()) {
                        val e =
                            ProcessingParameterApplicatorRefusedException("Applicator refused to apply: $value for Parameter: ${tag ?: hashCode()}")
                        update { it.withUpdateState(ParameterUpdateState.Failed(value, e)) }
                        // Because also is inline, this return exits performApply itself.
                        return ResolveState.ResolveFailure(e)
                    } else {
                        update { it.withUpdateState(ParameterUpdateState.Applying(value)) }
                        // Runs in list order. The first failure throws, so later applicators never
                        // run and the catch below records Failed.
                        filtered.forEach { applicator ->
                            applicator.apply(value).let { result ->
                                when (result) {
                                    is ResolveState.ResolveFailure -> throw ProcessingParameterApplicatorFailedException(
                                        result.cause
                                    )
                                    else -> {
                                        // Do nothing, will update at the end
                                    }
                                }
                            }
                        }
                        // Replaces the whole state, so value becomes current only after every
                        // selected applicator has succeeded.
                        update { ProcessingParameterState(value, ParameterUpdateState.Completed()) }
                        return ResolveState.ResolveNone
                    }
                }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still cancels instead of being recorded as Failed.
            throw e
        } catch (e: Exception) {
            // Covers both a thrown applicator failure and any other exception, recording Failed
            // with the attempted value on the current state.
            update { it.withUpdateState(ParameterUpdateState.Failed(value, e)) }
            return ResolveState.ResolveFailure(e)
        }
    }

    protected suspend fun runDeliveredParameterUpdate(
        name: String,
        block: suspend (
                update: ((ProcessingParameterState<T>) -> ProcessingParameterState<T>) -> Unit
        ) -> ResolveState
    ): ResolveState =
        stateHolder.update(name, block)

    private fun messagePrefix(): String = "ProcessingParameter(" +
            "tag=${tag?: hashCode()}) "

    private fun applicatorCount(): String = "Total: ${applicators.size}"

    /**
     * Open to overriding. By default it passes the holder's update callback to performApply under
     * the name apply.
     */
    public open suspend fun apply(value: T): ResolveState =
        runDeliveredParameterUpdate("apply") { update ->
            performApply(value, update)
        }
}
