/*
 * Analytics event for setting a profile preset type, with caller-supplied properties.
 */
package app.analytics

import analytics.AnalyticsEvent

internal data class ProfilePresetTypeSetEvent(
    override val eventName: String = "Profile Preset Type Set",
    override val properties: Map<String, Any>,
) : AnalyticsEvent
