/*
 * Maps an event kind to one analytics event for a test, but keeps its data in two untyped fields
 * whose contents depend on the constructor used. The test-type constructors put a TestType in
 * mimiUserFlow and an AnalyticsService in analyticsService. The Flow constructor stores the flow,
 * Optional.None and kind 10 instead. sendEvent and sendEarSideEvent cast both fields back on every
 * call, so they depend on an instance built from a test type.
 */
package testflow

import analytics.AnalyticsService
import analytics.events.TestPracticeRestartEvent
import analytics.events.TestRunFailureEvent
import analytics.events.TestRunResumeEvent
import analytics.events.TestSetupCompleteTrackingEvent
import analytics.events.TestSetupHeadphonesLoadAttemptEvent
import analytics.events.TestSetupVolumeAdjustStartTrackingEvent
import analytics.events.TestSetupYobInputAppearTrackingEvent
import app.config.MimiSdkHolder
import app.util.copyProperties
import app.util.withEarSideType
import app.util.withSideFlag
import app.util.withSideIndex
import app.util.withTestType
import io.mimi.hte.EarSideType
import io.mimi.sdk.testflow.activity.TestType
import detection.Optional
import kotlinx.coroutines.flow.Flow

class UserFlowEventReporter {

    /**
     * Both send methods read this at call time. The three-argument constructor stores it as given,
     * while the test-type-and-kind constructor clamps it to 0 outside 1..9.
     */
    var eventKind: Int

    // Holds the test type, or the user flow for kind 10
    val mimiUserFlow: Any

    // Holds the analytics service, or the last user seen (an Optional) for kind 10
    var analyticsService: Any

    /**
     * Stores eventKind without the 1..9 check, so an unlisted kind reaches the else branches
     * directly.
     */
    constructor(testType: TestType, analyticsService: AnalyticsService, eventKind: Int) {
        this.eventKind = eventKind
        mimiUserFlow = testType
        this.analyticsService = analyticsService
    }

    /**
     * Sets kind 10, which neither send method names. It also leaves analyticsService holding
     * Optional.None rather than an AnalyticsService, so the casts in sendEvent and
     * sendEarSideEvent require an instance from one of the test-type constructors.
     */
    constructor(mimiUserFlow: Flow<*>) {
        eventKind = 10
        this.mimiUserFlow = mimiUserFlow
        analyticsService = Optional.None
    }

    // Kinds outside 1..9 fall back to kind 0
    constructor(testType: TestType, eventKind: Int) : this(
        testType,
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
        if (eventKind in 1..9) eventKind else 0
    )

    /**
     * Kind 0 is sent through trackNamed, and kinds 1, 4 and 7 have their own events. Any other
     * kind sends TestSetupYobInputAppearTrackingEvent. Example: UserFlowEventReporter(type, 20)
     * stores 0 and sends TestSetupVolumeAdjustStartTrackingEvent, while (type, 3) sends the Yob
     * input event.
     */
    fun sendEvent() {
        when (eventKind) {
            0 -> (analyticsService as AnalyticsService).trackNamed(
                TestSetupVolumeAdjustStartTrackingEvent(
                    properties = emptyMap<String, Any>().copyProperties()
                        .withTestType(mimiUserFlow as TestType)
                )
            )
            1 -> (analyticsService as AnalyticsService).track(
                TestPracticeRestartEvent(
                    emptyMap<String, Any>().withTestType(mimiUserFlow as TestType)
                        .copyProperties()
                )
            )
            7 -> (analyticsService as AnalyticsService).track(
                TestSetupHeadphonesLoadAttemptEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(mimiUserFlow as TestType)
                )
            )
            4 -> (analyticsService as AnalyticsService).track(
                TestSetupCompleteTrackingEvent(
                    properties = emptyMap<String, Any>().withTestType(mimiUserFlow as TestType)
                        .copyProperties()
                )
            )
            else -> (analyticsService as AnalyticsService).track(
                TestSetupYobInputAppearTrackingEvent(
                    properties = emptyMap<String, Any>().withTestType(mimiUserFlow as TestType)
                        .copyProperties()
                )
            )
        }
    }

    /**
     * Only kind 2 sends TestRunFailureEvent; every other kind sends TestRunResumeEvent. Both add
     * the side index, side flag, ear side type and test type in that order.
     */
    fun sendEarSideEvent(earSideIdx: Int, earSideType: EarSideType) {
        when (eventKind) {
            2 -> (analyticsService as AnalyticsService).track(
                TestRunFailureEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withSideIndex(earSideIdx)
                        .withSideFlag()
                        .withEarSideType(earSideType)
                        .withTestType(mimiUserFlow as TestType)
                )
            )
            else -> (analyticsService as AnalyticsService).track(
                TestRunResumeEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withSideIndex(earSideIdx)
                        .withSideFlag()
                        .withEarSideType(earSideType)
                        .withTestType(mimiUserFlow as TestType)
                )
            )
        }
    }

}
