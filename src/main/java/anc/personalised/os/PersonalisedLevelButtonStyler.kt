/*
 * Restyles the level screen's action button to match its state: enabled gets the normal text and
 * background colours, and disabled gets the unavailable pair. The styler is a function object, so
 * the activity can pass it wherever a Boolean callback is expected.
 */
package anc.personalised.os

import androidx.core.content.ContextCompat
import app.binding.PersonalisedOsBaseBinding
import com.taltato.ear.two.R
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsLevelActivity

internal class PersonalisedLevelButtonStyler(private val activity: PersonalisedOsLevelActivity) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        val actionButton = (activity.binding as PersonalisedOsBaseBinding).actionButton
        if (enabled) {
            actionButton.setTextColor(ContextCompat.getColor(activity, R.color.os_btn_text_color))
            actionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.os_button_background))
        } else {
            actionButton.setTextColor(ContextCompat.getColor(activity, R.color.os_start_test_unable_text_color))
            actionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.os_firmware_btn_unable_bg))
        }
    }
}
