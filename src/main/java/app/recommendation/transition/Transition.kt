/*
 * Contract for a suspending step that maps a state and a trigger to the next personalization
 * state.
 */
package app.recommendation.transition

import app.personalization2.PersonalizationState
import app.personalization2.ProcessingTrigger

interface Transition<in S : PersonalizationState, in T : ProcessingTrigger> {
    suspend fun run(state: S, trigger: T): PersonalizationState
}
