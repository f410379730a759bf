/*
 * Reports the end of a test interruption as a TestInterruptionFinishEvent. It carries the same
 * property set as the interruption start event: default properties, test type, reason and count.
 * The service and the count are injectable and default to the MimiSdkHolder service and 1.
 */
package testflow

import app.util.addCount
import app.util.addDefaultProperties
import app.util.addStopFailureReason
import app.util.addTestType
import analytics.AnalyticsService
import analytics.events.TestInterruptionFinishEvent
import app.config.MimiSdkHolder
import io.mimi.sdk.testflow.activity.TestType

class StopReasonReporter(
    val testType: TestType,
    private val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
    private val count: Int = 1
) {
    /**
     * The count comes from the constructor, so repeated calls on one reporter all send the same
     * count value.
     */
    fun sendStopReason(reason: InterruptionReason) {
        analyticsService.track(
            TestInterruptionFinishEvent(
                emptyMap<String, Any?>()
                    .addDefaultProperties()
                    .addTestType(testType)
                    .addStopFailureReason(reason)
                    .addCount(count)
            )
        )
    }
}
