package analytics

/**
 * An event that starts a timed pair: optionalName is the name of the event that finishes it, so the
 * finish event is tracked with the time passed since this one.
 */
interface NamedAnalyticsEvent : AnalyticsEvent {
    val optionalName: String
}
