/*
 * Wraps a context as a function that looks up the system AudioManager each time it is invoked.
 */
package io.mimi.sdk.testflow.shared

import android.content.Context
import android.media.AudioManager

internal class AudioManagerProvider(private val context: Context) : () -> AudioManager {

    override fun invoke(): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
