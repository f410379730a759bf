/*
 * Queues a state transition onto the flow's clock, suspending until it is accepted.
 */
package app.testflow.interruption

import interruption.Transition

private suspend fun AbstractTestFlow.onCreateTransition(transition: Transition<HteStepState>) {
    clock.send(transition)
}
