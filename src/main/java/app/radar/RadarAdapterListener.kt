package app.radar

/**
 * Told which band of the EQ radar the user changed.
 */
interface RadarAdapterListener {
    fun onRadarChanged(index: Int)
}
