/*
 * Requests or abandons audio focus, using the request-based API on Android O and later and the
 * listener-based stream API on older versions. The request and listener are created once and kept,
 * so abandoning passes the same object that requested focus.
 */
package app.audio

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

object AudioFocusManager {

    /**
     * Reading this below O throws, so it is only touched inside the SDK check.
     */
    private val focusRequest: AudioFocusRequest by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build()
        else throw IllegalStateException("VERSION.SDK_INT < O")
    }

    private val focusListener: AudioManager.OnAudioFocusChangeListener by lazy {
        AudioManager.OnAudioFocusChangeListener { }
    }

    /**
     * Returns the AudioManager result code of the request or abandon call.
     */
    fun requestOrAbandonFocus(context: Context, requestFocus: Boolean): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (requestFocus) {
                audioManager.requestAudioFocus(focusRequest)
            } else {
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
        } else {
            if (requestFocus) {
                audioManager.requestAudioFocus(focusListener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)
            } else {
                audioManager.abandonAudioFocus(focusListener)
            }
        }
    }
}
