/*
 * Click handler that ignores its text and position and always opens the same community web page
 * through ActivityNavigator.
 */
package app.signup2

import app.text.ActivityNavigator
import com.taltato.user.R
import com.taltato.user.signup.WelcomePageActivity

/**
 * Opens the community link.
 */
internal class OpenCommunityLinkAction(private val activity: WelcomePageActivity) :
    (String, Int) -> Unit {
    override fun invoke(text: String, startPosition: Int) {
        ActivityNavigator.openWebPage(
            activity,
            R.string.user_nothing_community,
            "https://forum.example/"
        )
    }
}
