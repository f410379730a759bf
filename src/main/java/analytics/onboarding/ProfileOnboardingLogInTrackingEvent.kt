/*
 * Analytics event whose name is fixed by the public constructor, so callers supply only the
 * properties.
 */
package analytics.onboarding

import analytics.AnalyticsEvent

data class ProfileOnboardingLogInTrackingEvent private constructor(
    override val eventName: String,
    override val properties: Map<String, Any>,
) : AnalyticsEvent {
    constructor(properties: Map<String, Any>) : this("Profile Onboarding Log In", properties)
}
