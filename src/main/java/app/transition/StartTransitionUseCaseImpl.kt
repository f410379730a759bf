/*
 * Turns a Start personalization state into its next state and tells the result handler how
 * processing went. execute reads three statuses. When they are settled, it derives a
 * PersonalizationCapability and returns Available after reporting Retry, or Unknown after
 * reporting Success. Otherwise it returns the start state unchanged and reports nothing.
 */
package app.transition

import app.personalization2.PersonalizationCapability
import app.personalization2.PersonalizationState
import app.personalization2.ProcessingResult
import app.personalization2.ProcessingResultHandler
import detection.GroupPresence
import detection.TestResultsStatus
import detection.YearOfBirthStatus

internal class StartTransitionUseCaseImpl(private val transitionDispatcher: ProcessingResultHandler) :
    TransitionUseCase {

    override suspend fun execute(initialState: PersonalizationState.Start): PersonalizationState {
        val yobState = initialState.yearOfBirthStatus
        val resultState = initialState.testResultsStatus
        val groupState = initialState.activeGroupStatus

        // Proceeds when the year of birth is Unknown, or when all three statuses are non-null and
        // the results are not Absent. For example, a Provided year with Absent results falls
        // through to return initialState.
        if (yobState == YearOfBirthStatus.Unknown
            || (yobState != null && resultState != null &&
                    resultState != TestResultsStatus.Absent && groupState != null)) {

            val yobCapability = yobState is YearOfBirthStatus.Provided
            // An Unknown year turns off the test and following capabilities, whatever the other
            // statuses hold.
            val testCapability = !(yobState is YearOfBirthStatus.Unknown) && resultState is TestResultsStatus.Present
            val followingCapability = !(yobState is YearOfBirthStatus.Unknown) && groupState is GroupPresence.Present

            val capability = PersonalizationCapability(yobCapability, testCapability, followingCapability)
            // The handler runs before the new state is returned. For example, a Provided year,
            // Present results and a non-null group that is not Present give a capability of (true,
            // true, false).
            return if (capability.hasAnyCapability()) {
                transitionDispatcher.handle(ProcessingResult.Retry)
                PersonalizationState.Available(capability)
            } else {
                transitionDispatcher.handle(ProcessingResult.Success)
                PersonalizationState.Unknown
            }
        }
        return initialState
    }
}
