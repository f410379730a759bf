/*
 * Analytics event pairing a fixed session-expiry name with caller-supplied properties.
 */
package app.analytics.events

import analytics.AnalyticsEvent

data class UserSessionExpiredEvent(
    override val properties: Map<String, Any>
) : AnalyticsEvent {

    override val eventName: String = "Session Expiry"

    /**
     * Generated equals compares properties only; adding the constant name keeps this hash
     * consistent with it.
     */
    override fun hashCode(): Int = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString(): String =
        "UserSessionExpiredTrackingEvent(eventName=$eventName, properties=$properties)"
}
