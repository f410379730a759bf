package app.processing3

import app.processing2.ResolveState

/**
 * Applies values of a processing parameter and exposes the applicator's state.
 */
interface ProcessingParameterApplicator<T> {
    /**
     * Applies the given parameter value and returns the outcome of the operation.
     */
    suspend fun apply(fittedParameter: T): ResolveState
    /**
     * Indicates whether this applicator can apply the given value.
     *
     * This method should return true for cases that this applicator wishes to
     * apply, and false, otherwise.
     */
    fun canApply(fittedParameter: T): Boolean

    /**
     * A simple state value, for debugging, specifying the current state of this
     * applicator.
     */
    fun getState(): ApplicatorState<T>


}
