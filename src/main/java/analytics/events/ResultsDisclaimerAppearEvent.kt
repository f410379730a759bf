/*
 * Carries a property map as the "Results Disclaimer Appear" analytics event.
 */
package analytics.events

import analytics.AnalyticsEvent

data class ResultsDisclaimerAppearEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Results Disclaimer Appear"

    /**
     * With an empty map the hash is just eventName.hashCode() * 31, because an empty Map hashes to
     * 0.
     */
    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "ResultsDisclaimerAppearTrackingEvent(eventName=$eventName, properties=$properties)"
}
