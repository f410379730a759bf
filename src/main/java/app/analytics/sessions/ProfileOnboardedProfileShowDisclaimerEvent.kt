/*
 * Models one analytics event with a fixed name and caller-supplied properties, giving it
 * value-based equality, hashing and text so instances with equal property maps match.
 */
package app.analytics.sessions

import analytics.AnalyticsEvent

class ProfileOnboardedProfileShowDisclaimerEvent(override val properties: Map<String, Any>) : AnalyticsEvent {
    override val eventName = "Profile Show Disclaimer"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileOnboardedProfileShowDisclaimerEvent) return false

        // The name is constant for this final class, so this check always passes and equality
        // rests on the properties.
        if (eventName != other.eventName) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        // This combines the same two fields that equals compares, so equal events hash alike.
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileOnboardedProfileShowDisclaimerEvent(eventName=$eventName, properties=$properties)"
    }
}
