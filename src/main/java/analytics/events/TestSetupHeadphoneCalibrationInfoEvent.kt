/*
 * Carries a property map as the "Test Setup Headphone Calibration Info" analytics event, hashed
 * from the fixed name and the map.
 */
package analytics.events

import analytics.AnalyticsEvent

data class TestSetupHeadphoneCalibrationInfoEvent(override val properties: Map<String, Any>): AnalyticsEvent {
	override val eventName = "Test Setup Headphone Calibration Info"

	override fun hashCode() = eventName.hashCode() * 31 + properties.hashCode()

	override fun toString() = "TestSetupHeadphoneCalibrationInfoTrackingEvent(eventName=$eventName, properties=$properties)"
}
