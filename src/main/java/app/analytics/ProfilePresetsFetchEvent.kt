/*
 * Analytics event for fetching profile presets, carrying caller-supplied properties.
 */
package app.analytics

import analytics.AnalyticsEvent

internal data class ProfilePresetsFetchEvent(
    override val eventName: String = "Profile Presets Fetch",
    override val properties: Map<String, Any>,
) : AnalyticsEvent
