/*
 * Moves a state machine into a fixed interruption state when an interruption starts, remembering
 * the state it left in pending. When the interruption finishes, it maps pending through the
 * converter, transitions only for a non-null result, and then clears pending.
 */
package interruption

internal class InterruptionResumer<T : Enum<T>>(
    private val interruptionState: T,
    private val stateMachine: StateMachine<T>,
    private val resumeStateConverter: (T) -> T?
) : InterruptionManager.InterruptionListener {
    private var pending: T? = null

    override fun onFinished() {
        val resumed = pending
        if (resumed != null) {
            val resumeTarget = resumeStateConverter(resumed)
            if (resumeTarget != null) {
                stateMachine.transitionTo(resumeTarget)
            }
        }
        pending = null
    }

    override fun onStarted() {
        // If the machine is already in the interruption state, nothing is recorded, so a repeated
        // start keeps the first pending state.
        stateMachine.currentState.takeIf { it != interruptionState }?.let {
            pending = it
            stateMachine.transitionTo(interruptionState)
        }
    }
}
