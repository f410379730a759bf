package analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI

/**
 * What the debug analytics service runs on a Mixpanel instance for one event: when trackedName is
 * given it starts timing that finish event, then it tracks the event.
 */
class DebugTrackBlock(
    private val analyticsService: AnalyticsService,
    private val analyticsEvent: AnalyticsEvent,
    private val trackedName: String?,
) : (MixpanelAPI) -> Unit {

    override fun invoke(mixpanel: MixpanelAPI) {
        trackedName?.let { mixpanel.timeEvent(it) }
        mixpanel.trackMap(analyticsEvent.eventName, analyticsEvent.properties)
    }
}
