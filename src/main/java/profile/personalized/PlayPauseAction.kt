/*
 * Toggles playback of the controller's sample asset when invoked as a tap handler. It then reports
 * the new state to the controller's callback and refreshes the controls.
 */
package profile.personalized

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource

class PlayPauseAction(private val controller: AudioPlayerController) : () -> Unit {

    override fun invoke() {
        val controller = controller
        val log = controller.log
        var playing = controller.playing
        // When playing, the flag is cleared before stopping, so the onEnded refresh shows the play
        // state.
        if (playing) {
            val wrapperplayer = controller.wrapper
            playing = false
            controller.playing = playing
            wrapperplayer.player.stop()
            val wrapper = controller.wrapper
            val value = wrapper.onEnded
            if (value != null) {
                value.invoke()
            }
        } else {
            controller.playing = true
            val uri = Uri.parse("asset:///" + controller.assetPath)
            val source = ProgressiveMediaSource.Factory(controller.wrapper.contextHelper)
                .createMediaSource(MediaItem.fromUri(uri))
            controller.wrapper.player.setMediaSource(source)
            controller.wrapper.player.prepare()
            controller.wrapper.player.prepare()
            controller.wrapper.player.setPlayWhenReady(true)
        }
        // Both branches end here: the callback receives the updated flag, and the controls are
        // redrawn from it.
        controller.onPlayStateChanged.invoke(controller.playing)
        controller.updateControls()
        log.debug("PlayPause Tapped")
    }
}
