package app.personalization2

import app.recommendation.transition.Transition

/**
 * Builds the state machine transition table as a map of [TransitionKey] -> [Transition].
 */
class TransitionTableBuilder {
    /**
     * LinkedHashMap keeps transitions in the order they were added.
     */
    val transitions =
        LinkedHashMap<TransitionKey<out PersonalizationState, out ProcessingTrigger>, Transition<*, *>>()

    /**
     * Defines a key object for looking up a valid transition based on the current state and input trigger type.
     */
    data class TransitionKey<S : PersonalizationState, T : ProcessingTrigger>(
        val stateClass: Class<out S>,
        val triggerClass: Class<out T>
    )
    fun <S : PersonalizationState, T : ProcessingTrigger> addTransition(
        stateClass: Class<out S>,
        triggerClass: Class<out T>,
        transition: Transition<S, T>
    ): TransitionTableBuilder {
        // A second transition for the same state and trigger class pair replaces the earlier one.
        transitions[TransitionKey(stateClass, triggerClass)] = transition
        // Returns the builder so calls can be chained.
        return this
    }
}
