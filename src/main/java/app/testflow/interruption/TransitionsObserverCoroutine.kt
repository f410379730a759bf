/*
 * Consumes transitions from the clock in order, handling each until iteration ends.
 */
package app.testflow.interruption

private suspend fun AbstractTestFlow.observeTransitionsQueue() {
    for (transition in clock) {
        handleTransition(transition.from, transition.to)
    }
}
