package app.recommendation.transition

import app.personalization2.PersonalizationCapability
import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import app.personalization2.ProcessingTrigger
import detection.YearOfBirthStatus

/**
 * State transition handler for Available state responding to UserYearOfBirthChanged trigger.
 */
class AvailableWithUserYearOfBirthChangedTransition(
    private val engine: ProcessingResultHandler
) : Transition<PersonalizationState.Available, ProcessingTrigger.UserYearOfBirthChanged> {

    override suspend fun run(
        state: PersonalizationState.Available,
        trigger: ProcessingTrigger.UserYearOfBirthChanged
    ): PersonalizationState {
        // Built anew rather than copied: the year-of-birth flag always follows the trigger, and
        // any status but Unknown keeps the other two flags.
        val newCapability = PersonalizationCapability(
            hasYearOfBirth = trigger.status is YearOfBirthStatus.Provided,
            // An unknown year of birth clears the other capabilities as well
            hasTestResults = if (trigger.status == YearOfBirthStatus.Unknown) {
                false
            } else {
                state.capability.hasTestResults
            },
            hasActiveGroup = if (trigger.status == YearOfBirthStatus.Unknown) {
                false
            } else {
                state.capability.hasActiveGroup
            }
        )

        // Without any capability the state falls back to unknown
        if (!newCapability.hasAnyCapability()) {
            // Example: a state with test results and an active group plus status Unknown gives all
            // three flags false, so the state falls back to Unknown here.
            engine.handle(ProcessingResult.Success)
            return PersonalizationState.Unknown
        }

        // Some capability remains, so processing is retried
        engine.handle(ProcessingResult.Retry)

        // The returned state holds the recomputed flags, not the old ones.
        return PersonalizationState.Available(newCapability)
    }
}
