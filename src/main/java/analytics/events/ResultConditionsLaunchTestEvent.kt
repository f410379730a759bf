/*
 * Carries a caller-supplied property map as the "Result Conditions Launch Test" analytics event;
 * equality comes from the map alone, since the name is fixed.
 */
package analytics.events

import analytics.AnalyticsEvent

data class ResultConditionsLaunchTestEvent(override val properties: Map<String, Any>): AnalyticsEvent {
    override val eventName = "Result Conditions Launch Test"

    override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

    override fun toString() = "ResultConditionsLaunchTestTrackingEvent(eventName=$eventName, properties=$properties)"
}
