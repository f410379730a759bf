/*
 * Reports media volume as current and maximum values to a callback, once at start and again on
 * each system settings change. start must run first, because it sets the lateinit reader that
 * notifyVolumeChanged reads. The observer delivers changes on the main looper.
 */
package app.audio

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.audio2.VolumeReader
import app.util3.LogMsgFactory

class MediaVolumeObserver {
    private val log by LogMsgFactory
    internal val volumeObserver: ContentObserver
    internal var volumeCallback: ((curr: Int, max: Int) -> Unit)? = null
    private lateinit var mediaVolumeProvider: VolumeReader

    init {
        val handler = Handler(Looper.getMainLooper())
        volumeObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                // Runs on any change under system settings, not only volume, so the callback can
                // receive unchanged values.
                notifyVolumeChanged()
            }
        }
    }

    internal fun notifyVolumeChanged() {
        val (currVolume, maxVolume) = mediaVolumeProvider.getVolumeRange()
        log.info("onMediaVolumeChanged(curr: $currVolume, max: $maxVolume)")
        volumeCallback?.invoke(currVolume, maxVolume)
    }

    fun start(context: Context, callback: (curr: Int, max: Int) -> Unit) {
        log.info("START")
        mediaVolumeProvider = VolumeReader(context)
        volumeCallback = callback

        // On start, simply fire once with the current volume
        notifyVolumeChanged()

        // notifyForDescendants true covers every setting below the system URI.
        context.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver
        )
    }
}
