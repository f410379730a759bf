/*
 * Turns an integer event kind into one analytics event for a test of a given TestType. sendEvent
 * reads eventKind at call time and picks the event class. It builds the event's property map with
 * the app.util extension chain and hands it to the AnalyticsService through track or trackNamed.
 * sendEarSideEvent ignores the kind and sends one event carrying the ear side. Because eventKind
 * is a var, the event sent can change between calls.
 */
package testflow

import analytics.AnalyticsService
import analytics.events.TestPracticeFinishEvent
import analytics.events.TestPracticeStartEvent
import analytics.events.TestRunRestartEvent
import analytics.events.TestSetupEnvironmentPromptAppearEvent
import analytics.events.TestSetupHeadphonesCheckSetEvent
import analytics.events.TestSetupHeadphonesSelectionAppearTimedEvent
import analytics.events.TestSetupStartTimedEvent
import analytics.events.TestSubmissionEvent
import app.config.MimiSdkHolder
import app.util.copyProperties
import app.util.withEarSideType
import app.util.withSideFlag
import app.util.withSideIndex
import app.util.withTestType
import io.mimi.hte.EarSideType
import io.mimi.sdk.testflow.activity.TestType

/**
 * The three-argument constructor takes the service directly and stores eventKind without a range
 * check, so any unlisted value still reaches the else branch of sendEvent.
 */
class TestEventLogger(val testType: TestType, val analyticsService: AnalyticsService, var eventKind: Int) {

    // Kinds outside 1..10 fall back to kind 0
    constructor(testType: TestType, eventKind: Int) : this(
        testType,
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
        if (eventKind in 1..10) eventKind else 0
    )

    /**
     * Kinds 1, 2, 5, 7, 8 and 9 each have their own event. Every other value sends
     * TestSubmissionEvent, including 0, which the clamping constructor stores for out-of-range
     * input. Example: TestEventLogger(type, 42) stores 0, so sendEvent tracks a submission event,
     * as do kinds 3, 4, 6 and 10.
     */
    fun sendEvent() {
        when (eventKind) {
            5 -> analyticsService.track(
                TestSetupEnvironmentPromptAppearEvent(
                    emptyMap<String, Any>().withTestType(testType)
                        .copyProperties()
                )
            )
            7 -> {
                analyticsService.track(
                    TestSetupHeadphonesCheckSetEvent(
                        emptyMap<String, Any>().copyProperties()
                            .withTestType(testType)
                    )
                )
            }
            2 -> analyticsService.track(
                TestPracticeStartEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            1 -> analyticsService.track(
                TestPracticeFinishEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            // Kinds 8 and 9 are the only kinds here routed through trackNamed instead of track.
            8 -> analyticsService.trackNamed(
                TestSetupHeadphonesSelectionAppearTimedEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            9 -> analyticsService.trackNamed(
                TestSetupStartTimedEvent(
                    emptyMap<String, Any>().withTestType(testType)
                        .copyProperties()
                )
            )
            else -> analyticsService.track(
                TestSubmissionEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
        }
    }

    /**
     * Every call tracks TestRunRestartEvent whatever eventKind holds. The side index, side flag
     * and ear side type are added to the map before the test type.
     */
    fun sendEarSideEvent(earSideIdx: Int, earSideType: EarSideType) {
        analyticsService.track(
            TestRunRestartEvent(
                emptyMap<String, Any>().copyProperties()
                    .withSideIndex(earSideIdx)
                    .withSideFlag()
                    .withEarSideType(earSideType)
                    .withTestType(testType)
            )
        )
    }
}
