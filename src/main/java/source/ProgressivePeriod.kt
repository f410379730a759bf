package source

import com.google.android.exoplayer2.extractor.SeekMap

/**
 * A media period read progressively from one stream. Once its seek table is known, DeferredTask
 * kind 7 fills in duration, liveness and data type and reports them to listener.
 */
class ProgressivePeriod(@JvmField val listener: Listener) {
    @JvmField
    var seekTable: SeekMap? = null

    /**
     * Stream metadata headers; while set, the period is treated as not seekable.
     */
    @JvmField
    var metadataHeaders: Any? = null

    @JvmField
    var durationUs = 0L

    /**
     * Stream length in bytes, -1 while unknown.
     */
    @JvmField
    var length = -1L

    @JvmField
    var isLive = false

    @JvmField
    var dataType = 1

    @JvmField
    var prepared = false

    fun finishPreparation() {
        prepared = true
    }

    interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
