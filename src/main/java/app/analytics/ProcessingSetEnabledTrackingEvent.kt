/*
 * Analytics event for enabling a processing set, with caller-supplied properties.
 */
package app.analytics

import analytics.AnalyticsEvent

internal data class ProcessingSetEnabledTrackingEvent(
    override val eventName: String = "Processing Set Enabled",
    override val properties: Map<String, Any>
) : AnalyticsEvent
