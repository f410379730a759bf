/*
 * Outcome of an interrupt or resolve request; both variants carry an isInterrupted flag, and a
 * failure also keeps its exception.
 */
package app.processing2

sealed class InterruptionResult {

    data class Success(val isInterrupted: Boolean) : InterruptionResult() {
        override fun toString(): String = "Success(isInterrupted=$isInterrupted)"
    }

    data class Failure(
        val cause: Exception,
        val isInterrupted: Boolean
    ) : InterruptionResult() {
        override fun toString(): String = "Failure(cause=$cause, isInterrupted=$isInterrupted)"
    }
}
