/*
 * Interrupt reasons live in a set guarded by a mutex. interrupt and resolve change the set and
 * recompute interruptState, and each reports the new flag. apply checks that flag before handing a
 * value to the base parameter.
 */
package app.interruption

import app.config.DispatcherProvider
import app.processing2.ReasonKey
import app.processing2.ResolveState
import app.processing2.InterruptionResult
import app.processing3.ParamStateFlow
import io.mimi.sdk.core.controller.processing.ProcessingParameterRefusedException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The enabled parameter of a processing session. Callers can interrupt processing under a reason;
 * while any reason is held, switching processing on is refused.
 */
class ProcessingEnabledSource(
    dispatcherProvider: DispatcherProvider,
    get: () -> Boolean?,
    set: (Boolean) -> Unit,
) : ParamStateFlow<Boolean>(false, dispatcherProvider, get, set, "enabledProcessingParameter") {

    internal val lock = Mutex()

    internal var interruptState = false

    /**
     * Interrupting twice under one reason is undone by a single resolve of it, because a set keeps
     * duplicates once.
     */
    private val reasons = mutableSetOf<ReasonKey>()

    fun isInterruptEnabled(): Boolean = interruptState

    suspend fun interrupt(reason: ReasonKey): InterruptionResult = lock.withLock {
        reasons.add(reason)
        interruptState = true
        InterruptionResult.Success(interruptState)
    }

    suspend fun resolve(reason: ReasonKey): InterruptionResult = lock.withLock {
        reasons.remove(reason)
        // Processing stays interrupted while other reasons remain: interrupt(A), interrupt(B),
        // resolve(A) leaves {B} and reports true. Resolving a reason that was never added only
        // recomputes the flag from the set.
        interruptState = reasons.isNotEmpty()
        InterruptionResult.Success(interruptState)
    }

    override suspend fun apply(value: Boolean): ResolveState {
        // Only switching on is refused; switching off goes through to the base parameter even
        // while interrupted.
        if (value && isInterruptEnabled()) {
            return ResolveState.ResolveFailure(ProcessingParameterRefusedException())
        }
        return super.apply(value)
    }
}
