/*
 * Analytics event pairing a fixed user-verify name with properties whose values may be null.
 */
package app.analytics.events

import analytics.AnalyticsEvent

data class UserVerifyEvent(
    override val properties: Map<String, Any?>
) : AnalyticsEvent {
    override val eventName: String = "User Verify"

    override fun hashCode(): Int = eventName.hashCode() * 31 + properties.hashCode()

    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String =
        "UserVerifyTrackingEvent(eventName=$eventName, properties=$properties)"
}
