package events

object EventDefaults {
    /**
     * The properties every event starts from. No property is common to all events yet.
     */
    val defaultProperties: Map<String, Any> = emptyMap()
}
