/*
 * Carries a property map as the "Test Abort" analytics event; the Int arithmetic in hashCode wraps
 * on overflow instead of throwing.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestAbortEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Test Abort"

    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "TestAbortTrackingEvent(eventName=$eventName, properties=$properties)"
}
