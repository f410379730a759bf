/*
 * Sends profile-session analytics events chosen by an integer mode fixed at construction. Two
 * entry points read that same mode differently. send covers disappearance, onboarding, disclaimer
 * and test-selection events. sendWithSender reports a test launch tagged with the caller's sender.
 * One mode value can therefore pick unrelated events in the two methods: mode 1 sends a test
 * selection details event from send but a profile test launch from sendWithSender.
 */
package app.analytics.events

import analytics.AnalyticsService
import analytics.events.LaunchTestTrackingEvent
import analytics.events.ResultsDisclaimerAppearEvent
import analytics.events.TestSelectionDetailsAppearTrackingEvent
import analytics.onboarding.ProfileOnboardingTestTrackingEvent
import app.analytics.sessions.ProfileOnboardedProfileShowDisclaimerEvent
import app.config.MimiSdkHolder
import app.util.withDefaultProperties
import app.util.withSessionProperties

/**
 * Класс для отправки событий сессии профиля пользователя
 *
 * @param mode - событие, которое необходимо отправить через [send]
 *      - 0 - [ProfileDisappearTrackingEvent]
 *      - 2 - [ProfileOnboardingCompleteEvent]
 *      - 3 - [ProfileOnboardingTestTrackingEvent]
 *      - 4 - [ProfileOnboardedProfileShowDisclaimerEvent]
 *      - 7 - [ResultsDisclaimerAppearEvent]
 *      - остальные - [TestSelectionDetailsAppearTrackingEvent]
 *   и через [sendWithSender]
 *      - 1 - [ProfileLaunchTestTrackingEvent]
 *      - остальные - [LaunchTestTrackingEvent]
 */
class SessionEventDispatcher(
    val analyticsService: AnalyticsService,
    private var mode: Int
) {
    // режим вне 1..8 сводится к 0
    constructor(mode: Int = 0) : this(
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
        if (mode in 1..8) mode else 0
    )

    /**
     * Modes 1, 5, 6 and 8 fall to else. The secondary constructor turns anything outside 1..8 into
     * 0, so with it 9 or -3 sends the profile disappearance event.
     */
    fun send() {
        when (mode) {
            // profile disappear
            0 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileDisappearTrackingEvent(properties = eventProperties)
                // Its event name matches the Profile Disappear optional name on the appearance
                // event that ProfileEventDispatcher sends for mode 0.
                analyticsService.track(event)
            }
            // onboarding complete
            2 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileOnboardingCompleteEvent(properties = eventProperties)
                analyticsService.track(event)
            }
            // onboarding test
            3 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileOnboardingTestTrackingEvent(eventProperties)
                analyticsService.track(event)
            }
            // disclaimer
            4 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileOnboardedProfileShowDisclaimerEvent(eventProperties)
                analyticsService.track(event)
            }
            // disclaimer view start
            7 -> {
                // Mode 7 and the else branch switch to session properties. Modes 0, 2, 3 and 4 use
                // default properties.
                val eventProperties = withSessionProperties(emptyMap())
                val event = ResultsDisclaimerAppearEvent(eventProperties)
                analyticsService.track(event)
            }
            else -> {
                val eventProperties = withSessionProperties(emptyMap())
                val event = TestSelectionDetailsAppearTrackingEvent(properties = eventProperties)
                analyticsService.track(event)
            }
        }
    }

    /**
     * This mode check is separate from the one in send. Only mode 1 gives the profile test launch
     * with default properties. Every other mode, including the 0 set by the secondary constructor,
     * sends the generic launch test event with session properties.
     */
    fun sendWithSender(sender: String) {
        when (mode) {
            // launch test
            1 -> {
                val eventProperties = withDefaultProperties(
                    mapOf(
                        "sender" to sender
                    )
                )
                val event = ProfileLaunchTestTrackingEvent(properties = eventProperties)
                analyticsService.track(event)
            }
            else -> {
                val eventProperties = withSessionProperties(
                    mapOf(
                        "sender" to sender
                    )
                )
                val event = LaunchTestTrackingEvent(properties = eventProperties)
                analyticsService.track(event)
            }
        }
    }
}
