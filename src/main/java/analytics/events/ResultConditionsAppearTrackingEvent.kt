/*
 * Analytics event for result conditions appearing, with properties; its optionalName defaults to
 * the string Result Conditions Disappear.
 */
package analytics.events

import analytics.NamedAnalyticsEvent

internal data class ResultConditionsAppearTrackingEvent(
    override val eventName: String = "Result Conditions Appear",
    override val properties: Map<String, Any>,
    override val optionalName: String = "Result Conditions Disappear"
) : NamedAnalyticsEvent
