/*
 * Holds one current enum state and changes it only along transitions registered beforehand with
 * addTransition, calling onTransition after each change. reset restores the initial state and also
 * clears every registered transition, so transitions must be added again afterwards.
 */
package interruption

import android.os.Looper
import io.mimi.sdk.core.util.Log

class StateMachine<State : Enum<*>>(val initialState: State) {
    val log: Log by Log

    var transitions = LinkedHashSet<Transition<State>>()
    var currentState = initialState
    var onTransition: ((Transition<State>) -> Unit)? = null

    fun addTransition(spec: Transition.Spec<State>) {
        transitions.add(Transition(spec.from, spec.to))
        // A bidirectional spec also adds the reverse pair, so registering A to B also registers B
        // to A.
        if (spec.bidirectional) {
            transitions.add(Transition(spec.to, spec.from))
        }
    }

    fun reset() {
        currentState = initialState
        transitions.clear()
    }

    /**
     * Must run on the main looper, or it throws IllegalAccessException. A request for the current
     * state does nothing, and an unregistered pair only logs a warning and leaves the state
     * unchanged.
     */
    fun transitionTo(toState: State) {
        val action = "Transition to $toState"
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalAccessException("$action not called on main thread.")
        }
        if (toState == currentState) {
            log.debug("Skipping $toState while the same as current state")
            return
        }

        val transition = Transition(currentState, toState)
        log.debug("Request transition from $currentState to $toState")

        if (!transitions.contains(transition)) {
            log.warn("Can't perform $transition, available: $transitions.", null)
        }

        if (transitions.contains(transition)) {
            currentState = toState
            log.debug("Changed to state: $currentState")
            onTransition?.invoke(transition)
        }
    }
}
