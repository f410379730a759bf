/*
 * Carries a caller-supplied property map as the "Test Submission" analytics event, with a hash
 * mixing in the name.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSubmissionEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Test Submission"

    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "TestSubmissionTrackingEvent(eventName=$eventName, properties=$properties)"
}
