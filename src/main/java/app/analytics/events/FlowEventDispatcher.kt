/*
 * Turns an integer mode into one analytics event and sends it through AnalyticsService. The mode
 * is fixed at construction, and send reads it on every call, so repeated calls send the same event
 * type. sendWithSenderAndFlow ignores mode entirely. Each branch builds a properties map with a
 * helper, wraps the map in an event and tracks it.
 */
package app.analytics.events

import analytics.AnalyticsService
import analytics.events.ResultConditionsDisappearTrackingEvent
import analytics.events.TestFlowStartEvent
import analytics.onboarding.ProfileOnboardingCreateTrackingEvent
import app.config.MimiSdkHolder
import app.util.withDefaultProperties
import app.util.withSessionProperties

/**
 * Класс для отправки событий флоу
 *
 * @param mode определяет событие, которое необходимо отправить через [send]
 *      - 2 - [UserYearEstimateEvent]
 *      - 3 - [ProfileOnboardingCreateTrackingEvent]
 *      - 5 - [TestFlowStartEvent]
 *      - остальные - [ResultConditionsDisappearTrackingEvent]
 *   [sendWithSenderAndFlow] всегда отправляет [ProfileLaunchAuthTrackingEvent]
 */
class FlowEventDispatcher(
    val analyticsService: AnalyticsService,
    private var mode: Int
) {
    // режим вне 1..7 сводится к 0
    constructor(mode: Int = 0) : this(
        MimiSdkHolder.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
        if (mode in 1..7) mode else 0
    )

    /**
     * Modes 1, 4, 6 and 7 fall to the else branch, as does the 0 that the secondary constructor
     * puts in place of out-of-range values. The primary constructor passes mode unchecked, so a
     * negative value also lands in else.
     */
    fun send() {
        when (mode) {
            // set year
            2 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = UserYearEstimateEvent(eventProperties)
                analyticsService.track(event)
            }
            // create
            3 -> {
                val eventProperties = withDefaultProperties(emptyMap())
                val event = ProfileOnboardingCreateTrackingEvent(eventProperties)
                analyticsService.track(event)
            }
            // test run
            5 -> {
                // Mode 5 and the else branch use session properties instead of default ones. Mode
                // 5 is the only branch that goes through trackNamed.
                val eventProperties = withSessionProperties(emptyMap())
                val event = TestFlowStartEvent(eventProperties)
                analyticsService.trackNamed(event)
            }
            else -> {
                val eventProperties = withSessionProperties(emptyMap())
                val event = ResultConditionsDisappearTrackingEvent(properties = eventProperties)
                analyticsService.track(event)
            }
        }
    }

    fun sendWithSenderAndFlow(sender: String, flow: String) {
        // The sender and flow values are wrapped in the map given to withDefaultProperties.
        val eventProperties = withDefaultProperties(
            mapOf(
                "sender" to sender,
                "flow" to flow
            )
        )
        val event = ProfileLaunchAuthTrackingEvent(properties = eventProperties)
        analyticsService.track(event)
    }
}
