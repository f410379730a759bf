/*
 * Updates the find screen for an ear state value. For states 0, 2 and 1 it calls the activity's
 * show helpers with true. For state 3 it restyles both ear panels directly. It differs from
 * MelvoVanStateColorHandler only in that flag and in state 3, where it filters the play icon with
 * nt_F0F2F2_60 and leaves the action buttons untouched.
 */
package app.valviria

import android.view.View
import androidx.core.content.ContextCompat
import com.taltato.ear.stick.R
import com.taltato.ear.stick.find.MelvoVanActivity
import ui.binding.MelvoVanLayoutBinding

class MelvoVanStateHandler(
    private val activity: MelvoVanActivity
) : Function1<Int?, Unit> {

    override fun invoke(param: Int?) {
        // A null value, or any value outside 0 to 3, matches no branch, so nothing changes.
        when (param) {
            0 -> {
                MelvoVanActivity.showPlayButton(activity, true)
            }
            2 -> {
                MelvoVanActivity.showStopButton(activity, true)
            }
            1 -> {
                MelvoVanActivity.showEarPanel(activity, true)
            }
            3 -> {
                (activity.binding as MelvoVanLayoutBinding).apply {
                    // Both sides are handled identically: the progress view is hidden, the play
                    // icon is shown with the nt_F0F2F2_60 filter, and the wave view starts.
                    leftProgress.visibility = View.GONE
                    leftPlayStatus.visibility = View.VISIBLE
                    leftPlayStatus.setImageResource(R.drawable.ic_find_play)
                    leftPlayStatus.setColorFilter(
                        ContextCompat.getColor(activity, R.color.nt_F0F2F2_60)
                    )
                    leftWaveView.start()

                    rightProgress.visibility = View.GONE
                    rightPlayStatus.visibility = View.VISIBLE
                    rightPlayStatus.setImageResource(R.drawable.ic_find_play)
                    rightPlayStatus.setColorFilter(
                        ContextCompat.getColor(activity, R.color.nt_F0F2F2_60)
                    )
                    rightWaveView.start()
                }
            }
        }
    }
}
