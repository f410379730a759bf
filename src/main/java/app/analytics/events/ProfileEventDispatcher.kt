/*
 * Sends one profile-screen analytics event, chosen by the mode given at construction. send reads
 * mode on every call. Modes 0 to 3 each build default properties. Every other mode uses session
 * properties and sends a test selection appearance event. Only mode 0 is tracked with trackNamed.
 */
package app.analytics.events

import analytics.AnalyticsService
import analytics.events.TestSelectionAppearTrackingEvent
import analytics.onboarding.ProfileOnboardingLogInTrackingEvent
import app.config.MimiSdkHolder
import app.util.withDefaultProperties
import app.util.withSessionProperties

/**
 * Класс отправки событий экрана профиля
 *
 * @param mode определяет, какое именно событие будет отправлено
 *      - 0 - [ProfileAppearTrackingEvent]
 *      - 1 - [ProfileLaunchPersonalizationVisualizationTrackingEvent]
 *      - 2 - [UserLogoutTrackingEvent]
 *      - 3 - [ProfileOnboardingLogInTrackingEvent]
 *      - остальные - [TestSelectionAppearTrackingEvent]
 */
class ProfileEventDispatcher(
    val analyticsService: AnalyticsService,
    private var mode: Int
) {
    // режим вне 1..6 сводится к 0
    constructor(mode: Int = 0) : this(
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
        if (mode in 1..6) mode else 0
    )

    /**
     * With the secondary constructor, a value such as -1 or 9 becomes 0 and sends the profile
     * appearance event, not the else branch. Through that constructor only 4, 5 and 6 reach else.
     * The primary constructor lets any other int reach it.
     */
    fun send() {
        when (mode) {
            // profile appear
            0 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileAppearTrackingEvent(properties = eventProperties)
                // This event carries the optional name Profile Disappear, which matches the event
                // name that SessionEventDispatcher sends for its mode 0.
                analyticsService.trackNamed(event)
            }
            // launch personalization visualization
            1 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileLaunchPersonalizationVisualizationTrackingEvent(properties = eventProperties)
                analyticsService.track(event)
            }
            // log out
            2 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = UserLogoutTrackingEvent(properties = eventProperties)
                analyticsService.track(event)
            }
            // onboarding log in
            3 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileOnboardingLogInTrackingEvent(eventProperties)
                analyticsService.track(event)
            }
            else -> {
                val eventProperties = withSessionProperties(emptyMap())
                val event = TestSelectionAppearTrackingEvent(properties = eventProperties)
                analyticsService.track(event)
            }
        }
    }
}
