/*
 * Builds an analytics property map saying whether a retry is allowed, tagged with this policy's
 * test type and the default properties.
 */
package testflow

import app.util.addDefaultProperties
import app.util.addTestType
import analytics.AnalyticsService
import app.config.MimiSdkHolder
import io.mimi.sdk.core.util.Log
import io.mimi.sdk.testflow.activity.TestType

class RetryPolicy(private val testType: TestType) {

    internal val analyticsService: AnalyticsService = MimiSdkHolder.instance.getService(
        "21265E7CE3696FF67A2CF572EC79C5D663E0A9FDDBC27E900A9198B0546AD121")

    internal val log by Log

    /**
     * For example, buildRetryParams(false) gives a map with "allows_retry" = false plus the
     * test-type and default keys.
     */
    fun buildRetryParams(retry: Boolean): Map<String, Any?> {
        return mapOf("allows_retry" to retry)
            .addTestType(testType)
            .addDefaultProperties()
    }
}
