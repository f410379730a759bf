package app.device3

/**
 * One gesture of a model's controls: its number, label, the left and right ear animations, an icon
 * and a sub-icon.
 */
data class ControlAction(
    val gesture: Int,
    val nameRes: Int,
    val summary: String,
    val alternateSummary: String,
    val gestureRes: Int,
    val iconRes: Int,
)
