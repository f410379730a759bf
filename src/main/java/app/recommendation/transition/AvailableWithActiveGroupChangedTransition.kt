/*
 * Updates an Available state when group presence changes. Only hasActiveGroup is recomputed from
 * the trigger. The handler is told Retry while some capability remains and Success otherwise. The
 * state then stays Available with the new flags or falls back to Unknown.
 */
package app.recommendation.transition

import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import app.personalization2.ProcessingTrigger
import detection.GroupPresence

/**
 * State transition handler for Available state responding to ActiveGroupChanged trigger.
 */
class AvailableWithActiveGroupChangedTransition(
    private val processor: ProcessingResultHandler
) : Transition<PersonalizationState.Available, ProcessingTrigger.ActiveGroupChanged> {

    override suspend fun run(
        state: PersonalizationState.Available,
        trigger: ProcessingTrigger.ActiveGroupChanged
    ): PersonalizationState {
        // Only a Present status sets the flag; any other GroupPresence clears it, while
        // hasYearOfBirth and hasTestResults carry over unchanged.
        val newCapability = state.capability.copy(
            hasActiveGroup = trigger.status is GroupPresence.Present
        )

        val result = if (newCapability.hasAnyCapability()) {
            // Some capability remains, so processing is retried
            ProcessingResult.Retry
        } else {
            // No capability remains
            ProcessingResult.Success
        }

        processor.handle(result)

        return if (newCapability.hasAnyCapability()) {
            PersonalizationState.Available(newCapability)
        } else {
            PersonalizationState.Unknown
        }
    }
}
