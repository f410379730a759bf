package app.binding2

import android.widget.ImageView
import android.widget.TextView

/**
 * The sample player's controls: the play/pause label and icon that AudioPlayerController redraws.
 */
interface AudioPlayerBinding {
    val playPauseLabel: TextView
    val playPauseIcon: ImageView
}
