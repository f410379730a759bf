/*
 * Holds the logout event that ProfileEventDispatcher sends for mode 2.
 */
package app.analytics.events

import analytics.AnalyticsEvent

data class UserLogoutTrackingEvent(
    override val eventName: String = "Profile Log Out",
    override val properties: Map<String, Any>
) : AnalyticsEvent
