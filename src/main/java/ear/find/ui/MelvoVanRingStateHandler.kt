/*
 * Maps the reported ring state onto the find screen's play view and hint text. State 0 restores
 * the version hint, and 1 shows the play state with an empty hint. State 2 refreshes the view and
 * shows the ring text, and 3 shows the unavailable state with the ring-failed text in its own
 * colour.
 */
package ear.find.ui

import androidx.core.content.ContextCompat
import app.databinding2.OsMelvoVanBinding
import com.taltato.ear.one.R
import com.taltato.ear.one.find.os.OsMelvoVanActivity

internal class MelvoVanRingStateHandler(private val activity: OsMelvoVanActivity) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Null, and any state outside 0 to 3, leaves the screen unchanged.
        when {
            state == 0 -> activity.updateVersionHint()
            state == 1 -> {
                activity.binding<OsMelvoVanBinding>().playView.showPlayState()
                activity.binding<OsMelvoVanBinding>().tvFirst.text = ""
            }
            state == 2 -> {
                activity.binding<OsMelvoVanBinding>().playView.refreshLayout()
                activity.binding<OsMelvoVanBinding>().tvFirst.text = activity.getString(R.string.ring)
                activity.binding<OsMelvoVanBinding>().tvFirst.setTextColor(ContextCompat.getColor(activity, R.color.os_firmware_version_color))
            }
            state == 3 -> {
                activity.binding<OsMelvoVanBinding>().playView.showUnableState()
                activity.binding<OsMelvoVanBinding>().tvFirst.text = activity.getString(R.string.ring_failed)
                activity.binding<OsMelvoVanBinding>().tvFirst.setTextColor(ContextCompat.getColor(activity, R.color.nt_F2B8B5))
            }
        }
    }
}
