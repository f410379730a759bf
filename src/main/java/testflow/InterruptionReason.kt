/*
 * Lists the reasons a test can be aborted; each constant carries the propertyName string that
 * TestEventReporter.sendInterruption sends as the abort event's "reason" value.
 */
package testflow

enum class InterruptionReason(internal val propertyName: String) {
    HEADPHONE_LOAD_FAILURE("headphoneLoadFailure"),
    FAILED_SUBMISSION("failedSubmission"),
    HEADPHONE_DISCONNECTION_INTERRUPTION("headphoneDisconnectionInterruption"),
    HARD_INACTIVITY_INTERRUPTION("hardInactivityInterruption"),
    AMBIENT_NOISE_INTERRUPTION("ambientNoiseInterruption"),
    AUDIO_AVAILABILITY_INTERRUPTION("audioAvailabilityInterruption"),
    PAUSE_INTERRUPTION("pauseInterruption"),
    SOFT_INACTIVITY_INTERRUPTION("softInactivityInterruption")
}
