/*
 * When a find result reports true, switches the play view to its stop state and shows the first
 * find-my-device hint in the version colour. False or null leaves the screen unchanged.
 */
package ear.find.ui

import androidx.core.content.ContextCompat
import app.databinding2.OsMelvoVanBinding
import com.taltato.ear.one.R
import com.taltato.ear.one.find.os.OsMelvoVanActivity

internal class MelvoVanFoundHandler(private val activity: OsMelvoVanActivity) : (Boolean?) -> Unit {
    override fun invoke(found: Boolean?) {
        if (found == true) {
            activity.binding<OsMelvoVanBinding>().playView.showStopState()
            activity.binding<OsMelvoVanBinding>().tvFirst.setTextColor(ContextCompat.getColor(activity, R.color.os_firmware_version_color))
            activity.binding<OsMelvoVanBinding>().tvFirst.text = activity.getString(R.string.find_my_device_hint_1)
        }
    }
}
