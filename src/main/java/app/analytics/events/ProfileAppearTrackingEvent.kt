package app.analytics.events

import analytics.NamedAnalyticsEvent

/**
 * Событие показа экрана профиля, завершается событием «Profile Disappear»
 */
data class ProfileAppearTrackingEvent(
    override val eventName: String = "Profile Appear",
    override val properties: Map<String, Any>,
    override val optionalName: String = "Profile Disappear"
) : NamedAnalyticsEvent
