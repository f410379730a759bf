package testflow

import analytics.AnalyticsService
import app.config.MimiSdkHolder
import io.mimi.sdk.testflow.activity.TestType

/**
 * Declares no members; count is 1 when not passed.
 */
class TestEventReporter(
    val testType: TestType,
    private val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService(
        "21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121"),
    private val count: Int = 1
)
