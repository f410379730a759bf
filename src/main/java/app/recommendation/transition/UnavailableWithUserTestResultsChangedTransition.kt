/*
 * Leaves the Unknown state when test results appear. A capability holding only the test results
 * flag is built from the trigger. With no capability the state stays Unknown and the handler is
 * never called. Otherwise the handler receives Failure and the state becomes Available with that
 * capability.
 */
package app.recommendation.transition

import app.personalization2.PersonalizationCapability
import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import app.personalization2.ProcessingTrigger
import detection.TestResultsStatus

/**
 * State transition handler for Unavailable state responding to UserTestResultsChanged trigger.
 */
class UnavailableWithUserTestResultsChangedTransition(
    private val engine: ProcessingResultHandler
) : Transition<PersonalizationState.Unknown, ProcessingTrigger.UserTestResultsChanged> {

    override suspend fun run(
        state: PersonalizationState.Unknown,
        trigger: ProcessingTrigger.UserTestResultsChanged
    ): PersonalizationState {
        return processState(trigger)
    }

    private suspend fun processState(
        trigger: ProcessingTrigger.UserTestResultsChanged
    ): PersonalizationState {
        // The incoming state is never read, so year of birth and active group are always false
        // here; only a TestResultsStatus.Present status sets the test results flag.
        val capability = PersonalizationCapability(
            hasYearOfBirth = false,
            hasTestResults = trigger.status is TestResultsStatus.Present,
            hasActiveGroup = false
        )

        if (!capability.hasAnyCapability()) {
            // No capability gained, stay in the unknown state
            return PersonalizationState.Unknown
        }

        // Some capability gained
        engine.handle(ProcessingResult.Failure)

        return PersonalizationState.Available(capability)
    }
}
