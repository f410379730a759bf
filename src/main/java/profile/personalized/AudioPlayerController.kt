/*
 * Drives a looping sample-audio player and keeps its play/pause label and icon in step with the
 * playing flag. The init block sets up the player and its callbacks. PlayPauseAction toggles the
 * flag and the player, then calls updateControls.
 */
package profile.personalized

import android.content.Context
import app.binding2.AudioPlayerBinding
import app.player.ExoPlayerWrapper
import app.util3.LogMsgFactory
import com.google.android.exoplayer2.Player
import io.mimi.sdk.profile.R

class AudioPlayerController internal constructor(
    internal val wrapper: ExoPlayerWrapper,
    private val context: Context,
    private val controls: AudioPlayerBinding,
    internal val onPlayStateChanged: (Boolean) -> Unit
) {

    val log by LogMsgFactory

    internal var playing = false

    internal val assetPath = "example_audio.mp3"

    init {
        // Repeat-one mode loops the single sample asset until it is stopped.
        wrapper.player.repeatMode = Player.REPEAT_MODE_ONE
        wrapper.player.playWhenReady = true
        wrapper.onEnded = { updateControls() }
        // On a player error, the flag is cleared and the player stopped, and then the end callback
        // runs, so the controls fall back to the play state.
        wrapper.onError = {
            playing = false
            wrapper.player.stop()
            wrapper.onEnded?.invoke()
        }
    }

    /**
     * Reads only the playing flag, so callers must set the flag before calling this.
     */
    internal fun updateControls() {
        val label = context.getString(
            when {
                playing -> R.string.mimi_audio_player_pause_action
                else -> R.string.mimi_audio_player_play_action
            }
        )
        val icon = when {
            playing -> R.drawable.mimi_ic_small_media_pause
            else -> R.drawable.mimi_ic_small_media_play
        }
        controls.playPauseLabel.text = label
        controls.playPauseIcon.setImageResource(icon)
    }
}
