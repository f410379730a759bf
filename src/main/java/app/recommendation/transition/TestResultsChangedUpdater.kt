/*
 * Copies the trigger's test results status into a Start state and returns whatever the transition
 * use case makes of the result.
 */
package app.recommendation.transition

import app.personalization2.PersonalizationState
import app.personalization2.ProcessingTrigger
import app.transition.TransitionUseCase

class TestResultsChangedUpdater(
    private val repository: TransitionUseCase
) : Transition<PersonalizationState, ProcessingTrigger> {

    override suspend fun run(state: PersonalizationState, trigger: ProcessingTrigger): PersonalizationState {
        // A state other than Start, or a trigger other than UserTestResultsChanged, fails these
        // casts with ClassCastException.
        var newState = (state as PersonalizationState.Start).copy(
            testResultsStatus = (trigger as ProcessingTrigger.UserTestResultsChanged).status
        )
        return repository.execute(newState)
    }
}
