package source

/**
 * The source of a progressive period; keeps the timeline facts its period last reported.
 */
class ProgressiveSource : ProgressivePeriod.Listener {
    var durationUs = 0L
        private set
    var isSeekable = false
        private set
    var isLive = false
        private set

    override fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean) {
        this.durationUs = durationUs
        this.isSeekable = isSeekable
        this.isLive = isLive
    }
}
