package analytics

interface AnalyticsService {
    fun track(event: AnalyticsEvent)

    /**
     * Tracks the event and starts timing its finish event (optionalName).
     */
    fun trackNamed(event: NamedAnalyticsEvent)
}
