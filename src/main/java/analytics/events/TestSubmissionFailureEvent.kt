/*
 * Carries a caller-supplied property map as the "Test Submission Failure" analytics event, with a
 * hash mixing in the name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSubmissionFailureEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Test Submission Failure"

    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "TestSubmissionFailureTrackingEvent(eventName=$eventName, properties=$properties)"
}
