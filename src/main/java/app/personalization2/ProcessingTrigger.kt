/*
 * Events fed to a TriggerProcessor. StateMachineImpl picks transitions by each subclass's runtime
 * class, so the status a trigger carries never affects which transition runs.
 */
package app.personalization2

import detection.GroupPresence
import detection.TestResultsStatus
import detection.YearOfBirthStatus

sealed class ProcessingTrigger {

    data class UserYearOfBirthChanged(val status: YearOfBirthStatus) : ProcessingTrigger()

    data class UserTestResultsChanged(val status: TestResultsStatus) : ProcessingTrigger()

    data class ActiveGroupChanged(val status: GroupPresence) : ProcessingTrigger()

    object SingletonTrigger : ProcessingTrigger() {
        /**
         * Prints the bare class name in logs.
         */
        override fun toString(): String = this::class.java.simpleName
    }
}
