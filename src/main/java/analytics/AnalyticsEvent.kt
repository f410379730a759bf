package analytics

/**
 * An event the analytics service tracks: its name and the properties sent with it.
 */
interface AnalyticsEvent {
    val eventName: String
    val properties: Map<String, Any?>
}
