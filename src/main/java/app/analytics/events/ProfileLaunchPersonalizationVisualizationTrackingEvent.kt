package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Событие перехода к визуализации персонализации с экрана профиля
 */
data class ProfileLaunchPersonalizationVisualizationTrackingEvent(
    override val eventName: String = "Profile Launch Personalization Visualization",
    override val properties: Map<String, Any>
) : AnalyticsEvent
