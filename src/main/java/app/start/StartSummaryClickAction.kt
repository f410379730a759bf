/*
 * Opens a summary page for a clicked link, chosen only by the start value, with a localized title.
 * 0 opens the user summary and 3 the privacy summary through dedicated navigator methods. 1 and 2
 * call openSummary with the fixed keys "permission_description" and "sensitive_information".
 */
package app.start

import android.app.Activity
import app.text.ActivityNavigator
import com.taltato.china.R

class StartSummaryClickAction(private val activity: Activity) :
    (String, Int) -> Unit {
    override fun invoke(tag: String, start: Int) {
        // The order of the branches does not matter, since each value is distinct, and any value
        // outside 0 to 3 opens nothing.
        when (start) {
            0 -> {
                ActivityNavigator.openUserSummary(
                    activity,
                    activity.getString(R.string.start_user_summary)
                )
            }

            2 -> {
                ActivityNavigator.openSummary(
                    activity,
                    "sensitive_information",
                    activity.getString(R.string.start_sensitive_summary)
                )
            }

            1 -> {
                ActivityNavigator.openSummary(
                    activity,
                    "permission_description",
                    activity.getString(R.string.start_permission_summary)
                )
            }

            3 -> {
                ActivityNavigator.openPrivacySummary(
                    activity,
                    activity.getString(R.string.start_privacy_summary)
                )
            }
        }
    }


}
