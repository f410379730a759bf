/*
 * Holds the current PersonalizationState and advances it one trigger at a time, looking up
 * transitions by the exact runtime classes of the state and the trigger.
 */
package app.personalization2

import app.recommendation.transition.Transition
import io.mimi.sdk.core.util.Log
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StateMachineImpl(
    initialState: PersonalizationState,
    private val transitionRegistry: TransitionTableBuilder
) : TriggerProcessor {

    private val log by Log

    private val mutex = Mutex()
    private var currentState = initialState

    override suspend fun processTrigger(trigger: ProcessingTrigger) {
        // The mutex is held across the suspending transition, so triggers run strictly in turn and
        // each one sees the state the previous one left.
        mutex.withLock {
            log.d { "-----> Handling trigger: $trigger when in $currentState" }
            currentState = runTransition(currentState, trigger)
            log.d { "<----- Handled trigger: $trigger next state: $currentState" }
        }
    }

    private suspend fun runTransition(
        state: PersonalizationState,
        trigger: ProcessingTrigger
    ): PersonalizationState {
        // The key uses exact classes, so entries keyed on a supertype never match.
        val transition = transitionRegistry.transitions[TransitionTableBuilder.TransitionKey(state::class.java, trigger::class.java)] as? Transition<PersonalizationState, ProcessingTrigger>

        val transitionStr = if (transition == null) {
            "No matching Transition"
        } else {
            "Will run transition: ${transition::class.java.simpleName}"
        }

        log.d { "------ $transitionStr" }

        // With no matching transition the state stays unchanged.
        return transition?.run(state, trigger) ?: state
    }
}
