/*
 * Analytics event named Test Setup Activation Failure that carries caller-supplied properties.
 */
package analytics.events

import analytics.AnalyticsEvent

internal data class TestSetupActivationFailureTrackingEvent(
    override val eventName: String = "Test Setup Activation Failure",
    override val properties: Map<String, Any>
) : AnalyticsEvent
