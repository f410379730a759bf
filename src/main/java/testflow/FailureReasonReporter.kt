/*
 * Reports a test interruption to analytics as a TestInterruptionStartEvent. Its properties are the
 * default properties, the test type, the given reason and a count. The analytics service defaults
 * to the one from MimiSdkHolder and the count defaults to 1, and either can be passed in instead.
 */
package testflow

import app.util.addCount
import app.util.addDefaultProperties
import app.util.addStopFailureReason
import app.util.addTestType
import analytics.AnalyticsService
import analytics.events.TestInterruptionStartEvent
import app.config.MimiSdkHolder
import io.mimi.sdk.testflow.activity.TestType

/**
 * The count is fixed for the life of the reporter, so every event it sends carries the same value.
 */
class FailureReasonReporter(
    val testType: TestType,
    private val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
    private val count: Int = 1
    ) {
    /**
     * Each call sends exactly one event and keeps no state between calls.
     */
    fun sendFailureReason(reason: InterruptionReason ) {
        // Properties are added to an empty map in this order, so the event holds only the keys
        // these helpers add.
        analyticsService.trackNamed(
            TestInterruptionStartEvent(
                emptyMap<String, Any?>()
                    .addDefaultProperties()
                    .addTestType(testType)
                    .addStopFailureReason(reason)           // reuse the same param as stop reason
                    .addCount(count)
        ))
    }
}
