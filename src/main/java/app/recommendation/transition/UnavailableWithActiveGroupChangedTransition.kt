/*
 * Leaves the Unknown state when an active group appears. A capability holding only the active
 * group flag is built from the trigger. With no capability the state stays Unknown and the handler
 * is never called. Otherwise the handler receives Failure and the state becomes Available with
 * that capability.
 */
package app.recommendation.transition

import app.personalization2.PersonalizationCapability
import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import app.personalization2.ProcessingTrigger
import detection.GroupPresence

/**
 * State transition handler for Unavailable state responding to ActiveGroupChanged trigger.
 */
class UnavailableWithActiveGroupChangedTransition(
    private val engine: ProcessingResultHandler
) : Transition<PersonalizationState.Unknown, ProcessingTrigger.ActiveGroupChanged> {

    override suspend fun run(
        state: PersonalizationState.Unknown,
        trigger: ProcessingTrigger.ActiveGroupChanged
    ): PersonalizationState {
        return processState(trigger)
    }

    private suspend fun processState(
        trigger: ProcessingTrigger.ActiveGroupChanged
    ): PersonalizationState {
        // The incoming state is never read, so year of birth and test results always start false
        // here; only a status equal to GroupPresence.Present sets the group flag.
        val capability = PersonalizationCapability(
            hasYearOfBirth = false,
            hasTestResults = false,
            hasActiveGroup = trigger.status == GroupPresence.Present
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
