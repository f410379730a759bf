/*
 * Analytics event named Result Conditions Disappear that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class ResultConditionsDisappearTrackingEvent(
    override val eventName: String = "Result Conditions Disappear",
    override val properties: Map<String, Any>
) : AnalyticsEvent
