/*
 * Leaves the Unknown state when a year of birth is provided. A capability holding only the year of
 * birth flag is built from the trigger. With no capability the state stays Unknown and the handler
 * is never called. Otherwise the handler receives Failure and the state becomes Available with
 * that capability.
 */
package app.recommendation.transition

import app.personalization2.PersonalizationCapability
import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import app.personalization2.ProcessingTrigger
import detection.YearOfBirthStatus

/**
 * State transition handler for Unavailable state responding to UserYearOfBirthChanged trigger.
 */
class UnavailableWithUserYearOfBirthChangedTransition(
    private val engine: ProcessingResultHandler
) : Transition<PersonalizationState.Unknown, ProcessingTrigger.UserYearOfBirthChanged> {

    override suspend fun run(
        state: PersonalizationState.Unknown,
        trigger: ProcessingTrigger.UserYearOfBirthChanged
    ): PersonalizationState {
        return processState(trigger)
    }

    private suspend fun processState(
        trigger: ProcessingTrigger.UserYearOfBirthChanged
    ): PersonalizationState {
        // The incoming state is never read, so test results and active group are always false
        // here; only a YearOfBirthStatus.Provided status sets the year of birth flag.
        val capability = PersonalizationCapability(
            hasYearOfBirth = trigger.status is YearOfBirthStatus.Provided,
            hasTestResults = false,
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
