/*
 * Updates the find screen for an ear state value. For states 0, 2 and 1 it calls the activity's
 * show helpers with false. For state 3 it restyles both ear panels itself. Its structure matches
 * MelvoVanStateHandler, but it passes false instead of true and, in state 3, also sets the action
 * button backgrounds and uses nt_transparent for the play icon filter.
 */
package app.valviria

import android.view.View
import androidx.core.content.ContextCompat
import com.taltato.ear.stick.R
import com.taltato.ear.stick.find.MelvoVanActivity
import ui.binding.MelvoVanLayoutBinding

class MelvoVanStateColorHandler(
    private val activity: MelvoVanActivity
) : Function1<Int?, Unit> {

    override fun invoke(param: Int?) {
        // A null value, or any value outside 0 to 3, matches no branch and leaves the screen
        // unchanged.
        when (param) {
            0 -> {
                MelvoVanActivity.showPlayButton(activity, false)
            }
            2 -> {
                MelvoVanActivity.showStopButton(activity, false)
            }
            1 -> {
                MelvoVanActivity.showEarPanel(activity, false)
            }
            3 -> {
                (activity.binding as MelvoVanLayoutBinding).apply {
                    // In state 3 each side gets the same treatment: its progress view is hidden,
                    // the play icon is shown with the ic_find_play image and the nt_transparent
                    // filter, its action button background becomes nt_D71921, and its wave view
                    // starts.
                    leftProgress.visibility = View.GONE
                    leftPlayStatus.visibility = View.VISIBLE
                    leftPlayStatus.setImageResource(R.drawable.ic_find_play)
                    leftPlayStatus.setColorFilter(
                        ContextCompat.getColor(activity, R.color.nt_transparent)
                    )
                    // Only this handler sets the action button background; MelvoVanStateHandler
                    // leaves it as it was.
                    leftActionButton.setBackgroundColor(
                        ContextCompat.getColor(activity, R.color.nt_D71921)
                    )
                    leftWaveView.start()

                    rightProgress.visibility = View.GONE
                    rightPlayStatus.visibility = View.VISIBLE
                    rightPlayStatus.setImageResource(R.drawable.ic_find_play)
                    rightPlayStatus.setColorFilter(
                        ContextCompat.getColor(activity, R.color.nt_transparent)
                    )
                    rightActionButton.setBackgroundColor(
                        ContextCompat.getColor(activity, R.color.nt_D71921)
                    )
                    rightWaveView.start()
                }
            }
        }
    }
}
