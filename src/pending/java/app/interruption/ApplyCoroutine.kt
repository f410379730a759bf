package app.interruption

import io.mimi.sdk.core.controller.processing.ProcessingParameterRefusedException
import kotlinx.coroutines.sync.withLock
import app.processing2.ResolveState

/**
 * Builds the resolver for an interruptible parameter, run under [ProcessingEnabledSource.lock].
 * 
 * If interruption is already enabled and the parameter is interruptible,
 * the parameter will not be resolved and a [ResolveState.ResolveFailure]
 * holding a [ProcessingParameterRefusedException] is returned.
 * 
 * @param isInterruptible Whether this parameter can be interrupted
 * @return a suspending function that takes the callback and yields the ResolveState
 */
internal fun ProcessingEnabledSource.applyInterruptible(
    isInterruptible: Boolean,
): suspend ((ResolveState) -> Unit) -> ResolveState = { callback ->
    lock.withLock {
        // Check if we should apply interruption
        if (isInterruptEnabled() && isInterruptible) {
            // Returning here skips resolveParameter, so the callback is never handed to it while a
            // refusal applies.
            return@withLock ResolveState.ResolveFailure(ProcessingParameterRefusedException())
        }
        
        // Resolve the parameter
        val resolveState = resolveParameter(
            isInterruptible,
            callback,
        )
        
        // Clear the interruption state after a ResolveNone result
        if (isInterruptEnabled() && resolveState == ResolveState.ResolveNone) {
            // The flag is cleared only after ResolveNone; any other result leaves it unchanged.
            interruptState = false
        }
        // The check, resolve and reset all run while holding the lock, so concurrent callers
        // cannot interleave between them.
        resolveState
    }
}
