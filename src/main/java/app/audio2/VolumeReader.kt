/*
 * Reads the music stream's current and maximum volume through the system audio service, fetched
 * once at construction.
 */
package app.audio2

import android.content.Context
import android.media.AudioManager

public class VolumeReader(context: Context) {

    @JvmField
    public val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Pairs current (first) with maximum (second), taken by two separate reads.
     */
    public fun getVolumeRange(): Pair<Int, Int> {
        val currentVolume = getCurrentVolume()
        val maxVolume = getMaxVolume()

        return currentVolume to maxVolume
    }

    public fun getCurrentVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    public fun getMaxVolume(): Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
}
