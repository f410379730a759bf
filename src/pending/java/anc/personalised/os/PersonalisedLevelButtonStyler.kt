package anc.personalised.os

import androidx.core.content.ContextCompat
import com.taltato.ear.two.R
import com.taltato.ear.two.anc.personalised.os.PersonalisedOsLevelActivity

internal class PersonalisedLevelButtonStyler(private val activity: PersonalisedOsLevelActivity) : (Boolean) -> Unit {
    /**
     * Only the text and background colours change; the button's enabled flag and click handling
     * are untouched, so callers must set those separately.
     */
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            activity.binding.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.os_btn_text_color))
            activity.binding.actionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.os_button_background))
        } else {
            activity.binding.actionButton.setTextColor(ContextCompat.getColor(activity, R.color.os_start_test_unable_text_color))
            activity.binding.actionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.os_firmware_btn_unable_bg))
        }
    }
}
