/*
 * Analytics event named Test Submission Attempt that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSubmissionAttemptTrackingEvent(
    override val eventName: String = "Test Submission Attempt",
    override val properties: Map<String, Any>
) : AnalyticsEvent
