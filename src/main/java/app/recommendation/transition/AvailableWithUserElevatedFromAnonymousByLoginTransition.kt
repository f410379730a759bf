/*
 * Handles the login trigger while personalization is Available. It asks the result handler to
 * retry and returns the same state, so the capability flags carry through sign-in.
 */
package app.recommendation.transition

import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import app.personalization2.ProcessingTrigger

/**
 * State transition on sign in when in the available state.
 */
class AvailableWithUserElevatedFromAnonymousByLoginTransition(
    private val engine: ProcessingResultHandler
) : Transition<PersonalizationState.Available, ProcessingTrigger.SingletonTrigger> {

    override suspend fun run(
        state: PersonalizationState.Available,
        trigger: ProcessingTrigger.SingletonTrigger
    ): PersonalizationState {
        return processState(state)
    }

    private suspend fun processState(state: PersonalizationState.Available): PersonalizationState {
        // The suspending handler call finishes before the state is returned, and neither the
        // trigger nor the state's flags change this outcome.
        engine.handle(ProcessingResult.Retry)

        return state
    }
}
