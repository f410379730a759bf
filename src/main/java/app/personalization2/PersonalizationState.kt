/*
 * Sealed personalization states: Start holds three optional detection statuses that default to
 * null, Available wraps a PersonalizationCapability, and Unknown is a singleton that logs as
 * logTag().
 */
package app.personalization2

import app.util.logTag
import detection.GroupPresence
import detection.TestResultsStatus
import detection.YearOfBirthStatus

sealed class PersonalizationState {

    data class Start(
        val yearOfBirthStatus: YearOfBirthStatus? = null,
        val testResultsStatus: TestResultsStatus? = null,
        val activeGroupStatus: GroupPresence? = null
    ) : PersonalizationState()

    data class Available(
        val capability: PersonalizationCapability
    ) : PersonalizationState()

    object Unknown : PersonalizationState() {
        override fun toString(): String = logTag()
    }
}
