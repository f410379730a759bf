package listener

/**
 * Told when the user changes the equalizer band at [band].
 */
interface BandChangeListener {
    fun onBandChanged(band: Int)
}
