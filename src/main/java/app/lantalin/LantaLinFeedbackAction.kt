/*
 * Ignores both arguments. Only for a ComponentActivity, it clears the saved supportSelectName and
 * opens the feedback screen with empty strings.
 */
package app.lantalin

import android.app.Activity
import androidx.activity.ComponentActivity
import app.data.AppPreferences
import app.router3.RouterHub

class LantaLinFeedbackAction(
    private val activity: Activity
) : Function2<String, Int, Unit> {
    override fun invoke(p1: String, p2: Int) {
        if (activity is ComponentActivity) {
            AppPreferences.supportSelectName = ""
            RouterHub.feedBackRouter.startSendFeedBack(activity, "", "")
        }
    }
}
