/*
 * Maps an integer event kind to one analytics event for a test of a given TestType. It also sends
 * two events that ignore the kind: the microphone permission result and an abort carrying an
 * InterruptionReason. Each method builds a property map with the app.util extension chain and
 * passes it to the AnalyticsService through track or trackNamed. eventKind is read on every call,
 * and both sendEvent and sendEarSideEvent branch on it, so one instance's kind decides the event
 * each of them emits.
 */
package testflow

import analytics.AnalyticsService
import analytics.events.TestAbortEvent
import analytics.events.TestPracticeAppearEvent
import analytics.events.TestPracticeStartFailureEvent
import analytics.events.TestRunPauseEvent
import analytics.events.TestRunStartTrackingEvent
import analytics.events.TestSetupDevicePromptViewEffectsExplainerEvent
import analytics.events.TestSetupFamiliarityFailureEvent
import analytics.events.TestSetupHeadphonesCheckAppearTimedEvent
import analytics.events.TestSetupHeadphonesLoadEvent
import analytics.events.TestSetupMicPermissionRequestEvent
import analytics.events.TestSetupVolumeAdjustAppearEvent
import analytics.events.TestSubmissionAttemptTrackingEvent
import app.config.MimiSdkHolder
import app.util.copyProperties
import app.util.withEarSideType
import app.util.withSideFlag
import app.util.withSideIndex
import app.util.withTestType
import io.mimi.hte.EarSideType
import io.mimi.sdk.testflow.activity.TestType

/**
 * When only the test type is given, eventKind defaults to 1, which no branch names. sendEvent then
 * sends TestSubmissionAttemptTrackingEvent and sendEarSideEvent sends TestRunStartTrackingEvent. A
 * call with a test type and an Int goes to the clamping constructor, since Kotlin prefers the
 * overload that needs no default arguments.
 */
class TestEventReporter(
    val testType: TestType,
    val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService(
        "21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
    // 1 when not passed
    var eventKind: Int = 1
) {

    // Kinds outside 1..11 fall back to kind 0
    constructor(testType: TestType, eventKind: Int) : this(
        testType,
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
        if (eventKind in 1..11) eventKind else 0
    )

    /**
     * Ignores eventKind. The map starts with the "granted" entry, and only then passes through
     * withTestType and copyProperties.
     */
    fun sendGrantedEvent(isGranted: Boolean) {
        analyticsService.track(
            TestSetupMicPermissionRequestEvent(
                mapOf<String, Any>("granted" to isGranted)
                    .withTestType(testType)
                    .copyProperties()
            )
        )
    }

    /**
     * The "reason" entry is appended last with Map.plus, so its value replaces any "reason" key
     * the earlier chain may have put in the map. The value is the enum's propertyName, for example
     * "pauseInterruption" for PAUSE_INTERRUPTION.
     */
    fun sendInterruption(interruptionReason: InterruptionReason) {
        analyticsService.track(
            TestAbortEvent(
                emptyMap<String, Any>().copyProperties()
                    .withTestType(testType)
                    .plus(mapOf("reason" to interruptionReason.propertyName))
            )
        )
    }

    /**
     * Kind 0 has its own branch here, so an out-of-range kind clamped to 0 by the secondary
     * constructor tracks TestSetupVolumeAdjustAppearEvent. For example, kind 12 sends the volume
     * event, while kinds 1, 4, 5, 10 and 11 fall to the else branch and send the
     * submission-attempt event.
     */
    fun sendEvent() {
        when (eventKind) {
            0 -> analyticsService.track(
                TestSetupVolumeAdjustAppearEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            6 -> analyticsService.track(
                TestSetupDevicePromptViewEffectsExplainerEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            9 -> analyticsService.track(
                TestSetupHeadphonesLoadEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            3 -> analyticsService.track(
                TestPracticeStartFailureEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            7 -> analyticsService.track(
                TestSetupFamiliarityFailureEvent(
                    emptyMap<String, Any>().withTestType(testType)
                        .copyProperties()
                )
            )
            // Kinds 8 and 2 are the two kinds sent through trackNamed; the other listed kinds and
            // the else branch use track.
            8 -> analyticsService.trackNamed(
                TestSetupHeadphonesCheckAppearTimedEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
            2 -> analyticsService.trackNamed(
                TestPracticeAppearEvent(
                    emptyMap<String, Any>().withTestType(testType)
                        .copyProperties()
                )
            )
            else -> analyticsService.track(
                TestSubmissionAttemptTrackingEvent(
                    properties = emptyMap<String, Any>().copyProperties()
                        .withTestType(testType)
                )
            )
        }
    }


    /**
     * Only kind 4 sends TestRunPauseEvent. Any other kind, including the default 1, sends
     * TestRunStartTrackingEvent through trackNamed. Both events carry the side index, side flag,
     * ear side type and test type.
     */
    fun sendEarSideEvent(earSideIdx: Int, earSideType: EarSideType) {
        when (eventKind) {
            4 -> analyticsService.track(
                TestRunPauseEvent(
                    emptyMap<String, Any>().copyProperties()
                        .withSideIndex(earSideIdx)
                        .withSideFlag()
                        .withEarSideType(earSideType)
                        .withTestType(testType)
                )
            )
            else -> analyticsService.trackNamed(
                TestRunStartTrackingEvent(
                    properties = emptyMap<String, Any>().copyProperties()
                        .withSideIndex(earSideIdx)
                        .withSideFlag()
                        .withEarSideType(earSideType)
                        .withTestType(testType)
                )
            )
        }
    }
}
