package app.analytics.events

import analytics.AnalyticsEvent

/**
 * Установка воспроизведения образца
 */
data class ProfileSamplePlayBackSetEvent(
    override val eventName: String = "Profile Sample Playback Set",
    override val properties: Map<String, Any>
) : AnalyticsEvent
