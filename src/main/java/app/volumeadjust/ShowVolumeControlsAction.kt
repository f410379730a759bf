/*
 * Action that sets the seek bar to the stored volume, hides the primary button, shows the
 * secondary text, and then runs the completion callback.
 */
package app.volumeadjust

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.binding.ResponseBinding
import io.mimi.sdk.testflow.shared.VolumeAdjustmentSeekBar

internal class ShowVolumeControlsAction(
    private val views: ResponseBinding,
    private val data: SetupVolumeAdjustmentData,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        with(views) {
            (tertiaryView as VolumeAdjustmentSeekBar).setVolumeProgress(data.volumeSeekbarValue)
            (primaryView as Button).visibility = View.INVISIBLE
            (secondaryView as TextView).visibility = View.VISIBLE
        }
        // Runs synchronously, after the views have been updated.
        onComplete()
    }
}
