/*
 * Analytics event pairing a fixed onboarding-estimate name with properties whose values may be
 * null.
 */
package app.analytics.events

import analytics.AnalyticsEvent

data class UserYearEstimateEvent(
    override val properties: Map<String, Any?>
) : AnalyticsEvent {
    /**
     * Declared in the body, so generated equals and copy ignore it.
     */
    override val eventName: String = "Profile Onboarding Estimate"

    override fun hashCode(): Int = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString(): String =
        "UserYearEstimateTrackingEvent(eventName=$eventName, properties=$properties)"
}
