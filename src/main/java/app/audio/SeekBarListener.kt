/*
 * Forwards seek bar progress, and whether the user caused it, to a callback; touch start and stop
 * are ignored.
 */
package app.audio

import android.widget.SeekBar

class SeekBarListener(private val progressCallback: (progress: Int, fromUser: Boolean) -> Unit) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        progressCallback(progress, fromUser)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
