/*
 * Sends analytics work through an AnalyticsRunner and picks the PROD or DEV environment on each
 * call from the useProductionAnalytics flag. Both named and plain events are wrapped in a
 * DebugTrackBlock that points back to this service. A named event passes its optionalName and a
 * plain event passes null. Flushing runs in the same environment, so changing the flag affects
 * only calls made after the change. The flag and the event list are exposed through plain
 * accessors.
 */
package io.mimi.sdk.core.internal.analytics

import analytics.AnalyticsEnvironment
import analytics.AnalyticsEvent
import analytics.AnalyticsRunner
import analytics.AnalyticsService
import analytics.DebugTrackBlock
import analytics.NamedAnalyticsEvent
import androidx.annotation.Keep
import io.mimi.sdk.core.util.Log
import app.config.MimiSdkHolder

internal class DebugAnalyticsServiceImpl(
    private val analyticsRunner: AnalyticsRunner,
    private val analyticsMsdkPropertiesMapper: MimiSdkHolder,
) : AnalyticsService {
    private val log: Log by Log

    // Set through reflection by debug tooling
    @Keep
    private var useProductionAnalytics: Boolean = false

    @Keep
    private val previouslyTrackedEvents = mutableListOf<Triple<Long, String, Map<String, Any>>>()

    override fun trackNamed(event: NamedAnalyticsEvent) {
        val trackedName = event.optionalName

        analyticsRunner.run(
            environment = if (useProductionAnalytics) AnalyticsEnvironment.PROD else AnalyticsEnvironment.DEV,
            block = DebugTrackBlock(
                analyticsService = this,
                analyticsEvent = event,
                trackedName = trackedName,
            ),
        )
    }

    override fun track(event: AnalyticsEvent) {
        analyticsRunner.run(
            environment = if (useProductionAnalytics) AnalyticsEnvironment.PROD else AnalyticsEnvironment.DEV,
            block = DebugTrackBlock(
                analyticsService = this,
                analyticsEvent = event,
                trackedName = null,
            ),
        )
    }

    @Keep
    internal fun flushEvents() {
        analyticsRunner.run(
            environment = if (useProductionAnalytics) AnalyticsEnvironment.PROD else AnalyticsEnvironment.DEV,
        ) { flush() }
    }

    /**
     * Returns the backing list itself, not a copy, so callers see any later changes to it.
     */
    fun trackedEvents(): List<Triple<Long, String, Map<String, Any>>> {
        return previouslyTrackedEvents
    }

    fun usesProductionAnalytics(): Boolean {
        return useProductionAnalytics
    }
}
