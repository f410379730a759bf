package equalizer.viewmodel

/**
 * Centre frequency and Q of each band of the simple equalizer, by filter type, with the same
 * values BaseEqualizerViewModel uses.
 */
class EqConfig {

    /**
     * Filter type 2 gives 6900 Hz and Q 1, type 1 gives 980 Hz and Q 0.7, and every other type
     * gives 140 Hz and Q 0.8.
     */
    fun getBandParams(filterType: Int): Pair<Float, Float> {
        return when (filterType) {
            2 -> 6900f to 1f
            1 -> 980f to 0.7f
            else -> 140f to 0.8f
        }
    }
}
