/*
 * Wraps a predicate and a suspending apply action as an applicator that allows one second per
 * apply. apply first checks the predicate, then runs the action under withTimeout; success yields
 * ResolveNone and records the value as Applied. A thrown exception, a timeout or a refusal yields
 * ResolveFailure and leaves the recorded state as it was. remove passes this instance to the
 * onRemove callback.
 */
package app.processing3

import app.processing2.ResolveState
import app.processing2.ResolveState.ResolveFailure
import app.processing2.ResolveState.ResolveNone
import app.processing2.Subscription
import io.mimi.sdk.core.controller.processing.ProcessingParameterApplicatorRefusedException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class ProcessingParameterApplicatorImpl<T>(
    private val canApplyFunction: T.() -> Boolean,
    private val applyFunction: suspend (T) -> Unit,
    private val onRemove: (ProcessingParameterApplicator<T>) -> Unit
) : ProcessingParameterApplicator<T>, Subscription {
    /**
     * Starts Unset and changes only after a successful apply, so after a failure it still holds
     * the last value that was applied.
     */
    private var state: ApplicatorState<T> = ApplicatorState.Unset
    // Milliseconds allowed for a single apply
    private val timeoutDuration : Long = 1000

    override suspend fun apply(fittedParameter: T):  ResolveState {
        return if (canApplyFunction(fittedParameter)) {
            try {
                val result = withTimeout<ResolveState>(timeoutDuration) {
                    try {
                        applyFunction(fittedParameter)
                        ResolveNone
                    } catch (ex: Exception) {
                        ResolveFailure(ex)
                    }
                }


                return when (result) {
                    ResolveNone -> {
                        state = ApplicatorState.Applied(fittedParameter)
                        result
                    }
                    else -> result
                }
            } catch (tc:TimeoutCancellationException) {
                ResolveFailure(tc)
            }
        } else {
            ResolveFailure(
                ProcessingParameterApplicatorRefusedException(
                    "Applicator refused to apply: $fittedParameter"
                )
            )
        }
    }
    override fun canApply(fittedParameter: T): Boolean {
        return canApplyFunction(fittedParameter)
    }

    override fun getState(): ApplicatorState<T> {
        return state
    }

    override fun remove() {
        onRemove(this)
    }
}
