package tracking

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import io.mimi.sdk.testflow.activity.TestType

/**
 * What the test runner reports through when the user turns an interruption's protection off: the
 * runner builds the disable event from these three (same analytics service and count default as
 * the interruption start and finish reporters).
 */
class TrackDisableInterruptionProtectionUseCase(
    val testType: TestType,
    val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService("21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
    val sdkSetup: Int = 1
)
