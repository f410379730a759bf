package app.player

import android.content.Context
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * A simple wrapper around ExoPlayer to simplify media playback.
 */
class ExoPlayerWrapper(
    context: Context,
) {
    internal val contextHelper = DefaultDataSource.Factory(context)

    internal val player: SimpleExoPlayer

    var onEnded: (() -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null

    init {
        player = SimpleExoPlayer.Builder(context).build()
        // The listener reads onEnded and onError when each event fires, so handlers assigned after
        // construction still take effect.
        player.addListener(PlayerListener())
    }

    /**
     * Returns lowest-level cause of an exception, unwrapping as necessary. If exception has no causes, just returns
     * the exception itself.
     */
    fun rootCause(e: Exception): Exception {
        // Follows the cause chain to its end. For example, A caused by B caused by C returns C.
        return e.cause?.let { rootCause(it as Exception) } ?: e
    }

    inner class PlayerListener : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // Callers receive the innermost cause rather than the PlaybackException wrapper.
            onError?.invoke(rootCause(error))
        }

        /**
         * Invokes [onEnded] once the playback state becomes [Player.STATE_ENDED].
         **/
        override fun onPlaybackStateChanged(state: Int) {
            // Every other playback state is ignored.
            if (state == Player.STATE_ENDED)
                onEnded?.invoke()
        }

        override fun onMetadata(metadata: Metadata) {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }
    }
}
