package app.recommendation.transition

import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import app.personalization2.ProcessingTrigger
import detection.TestResultsStatus

/**
 * State transition handler for Available state responding to UserTestResultsChanged trigger.
 */
class AvailableWithUserTestResultsChangedTransition(
    private val engine: ProcessingResultHandler
) : Transition<PersonalizationState.Available, ProcessingTrigger.UserTestResultsChanged> {

    override suspend fun run(
        state: PersonalizationState.Available,
        trigger: ProcessingTrigger.UserTestResultsChanged
    ): PersonalizationState {
        // Only the test-results flag changes; year of birth and active group carry over from the
        // state.
        val newCapability = state.capability.copy(
            hasTestResults = trigger.status is TestResultsStatus.Present
        )

        // Absent test results fall back to the unknown state whatever the remaining capability
        if (!newCapability.hasAnyCapability() || trigger.status is TestResultsStatus.Absent) {
            // Success is reported before the fallback, so the handler sees every outcome.
            engine.handle(ProcessingResult.Success)
            return PersonalizationState.Unknown
        }

        // Some capability remains, so processing is retried
        engine.handle(ProcessingResult.Retry)

        // Reached only when the status is not Absent and at least one capability remains.
        return PersonalizationState.Available(newCapability)
    }
}
