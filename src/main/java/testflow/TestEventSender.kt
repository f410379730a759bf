/*
 * Sends test-setup and test-run analytics events, choosing which event to send from the integer
 * enqueueMode. Every event carries the default properties and the test type. sendDefaultEvent maps
 * particular modes to particular setup or practice events. sendEarSideEvent sends a run-finish or
 * a run-skip event carrying the ear side and run details. enqueueMode is a public var, so changing
 * it between calls changes which events later calls send.
 */
package testflow

import app.util.addCount
import app.util.addDefaultProperties
import app.util.addEarSide
import app.util.addRunProperties
import app.util.addTestType
import analytics.AnalyticsService
import analytics.events.TestRunFinishEvent
import analytics.events.TestRunSkipEvent
import analytics.events.TestPracticeSkipEvent
import analytics.events.TestSetupDevicePromptAppearsEvent
import analytics.events.TestSetupFamiliarityAppearEvent
import analytics.events.TestSetupHeadphoneCalibrationInfoEvent
import analytics.events.TestSetupMicPermissionFailureEvent
import analytics.events.TestSetupVolumeAdjustTroubleshootTrackingEvent
import analytics.events.TestSetupYobSetTrackingEvent
import app.config.MimiSdkHolder
import io.mimi.hte.EarSideType
import io.mimi.sdk.testflow.activity.TestType

/**
 * The two-argument constructor takes the SDK's analytics service.
 */
class TestEventSender(
    val testType: TestType,
    val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService(
        "21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
    var enqueueMode: Int
) {
    /**
     * Kotlin cannot match a positional second argument to enqueueMode in the primary constructor,
     * because the defaulted service sits before it. This overload lets callers write
     * TestEventSender(type, mode).
     */
    constructor(testType: TestType, enqueueMode: Int) : this(
        testType,
        MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
        enqueueMode
    )

    /**
     * Tracks the event that belongs to [enqueueMode].
     */
    fun sendDefaultEvent() {
        when (enqueueMode) {
            // Mode 0 sends the volume-adjust troubleshooting event.
            0 -> {
                analyticsService.track(
                    TestSetupVolumeAdjustTroubleshootTrackingEvent(
                        properties = emptyMap<String, Any?>().addDefaultProperties().addTestType(testType)
                    )
                )
            }
            // Mode 1 sends the practice-skip event.
            1 -> {
                analyticsService.track(
                    TestPracticeSkipEvent(
                        emptyMap<String, Any?>().addDefaultProperties().addTestType(testType)
                    )
                )
            }
            4 -> analyticsService.track(
                TestSetupDevicePromptAppearsEvent(
                    emptyMap<String, Any?>().addDefaultProperties().addTestType(testType)
                )
            )
            // Here the test type is added before the default properties; the resulting keys are
            // the same as in the other branches.
            5 -> analyticsService.track(
                TestSetupFamiliarityAppearEvent(
                    emptyMap<String, Any?>()
                        .addTestType(testType)
                        .addDefaultProperties()
                )
            )
            6 -> analyticsService.track(
                TestSetupHeadphoneCalibrationInfoEvent(
                    emptyMap<String, Any?>()
                        .addDefaultProperties()
                        .addTestType(testType)
                )
            )

            // Mode 8 sends the microphone-permission failure event.
            8 -> analyticsService.track(
                TestSetupMicPermissionFailureEvent(emptyMap<String, Any?>()
                    .addTestType(testType).addDefaultProperties())
            )
            else -> {
                // This is the fallback for every mode not listed above, such as 2, 3, 7 or a
                // negative value, and it sends the year-of-birth event.
                analyticsService.track(
                    TestSetupYobSetTrackingEvent(
                        properties = emptyMap<String, Any?>().addTestType(testType)
                            .addDefaultProperties()
                    )
                )
            }
        }
    }

    /**
     * index is sent as the event's count, together with the run properties and the ear side.
     */
    fun sendEarSideEvent(index: Int, side: EarSideType) {
        // Only mode 2 counts as a finished run; every other mode, including 0, reports a skip.
        when (enqueueMode) {
            // For example, with enqueueMode 2, index 1 and a given side, one TestRunFinishEvent is
            // sent with count 1 and that side.
            2 -> analyticsService.track(
                TestRunFinishEvent(
                    emptyMap<String, Any?>()
                        .addDefaultProperties()
                        .addCount(index)
                        .addRunProperties()
                        .addEarSide(side)
                        .addTestType(testType)
                )
            )
            else -> analyticsService.track(
                TestRunSkipEvent(
                    emptyMap<String, Any?>()
                        .addDefaultProperties()
                        .addCount(index)
                        .addRunProperties()
                        .addEarSide(side)
                        .addTestType(testType)
                )
            )
        }
    }
}
