package app.color

/**
 * Colour of an earbud model. The earbud reports its colour as one byte that equals the ordinal;
 * value is that byte as two hex digits, e.g. "01", as used in model lookup keys.
 */
enum class DeviceColor {
    WHITE,
    BLACK,
    ORANGE;

    val value: String
        get() = String.format("%02X", ordinal)

    val color: String
        get() = name.lowercase()

    /** Telemetry number of the colour: the colour byte the earbud reports (the ordinal). */
    val buriedNumber: Int
        get() = ordinal
}
