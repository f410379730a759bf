package app.usercenter.state

import com.taltato.user.center.UserCenterActivity

/**
 * Turns a page index into a fragment swap on the given activity. Each branch reads the page's
 * value only at call time.
 */
internal class UserCenterStateHandler(
    private val activity: UserCenterActivity,
) : (Int?) -> Unit {

    // Shows the page for the given index (1 and unknown indexes show nothing), then clears the loading flag.
    override fun invoke(direction: Int?) {
        // A null index matches no branch, so no page changes.
        when (direction) {
            0 -> {
                UserCenterActivity.replaceFragment(
                    fragmentActivity = activity,
                    fragment = activity.phoneLoginPage.value
                )
            }
            2 -> {
                UserCenterActivity.replaceFragment(
                    fragmentActivity = activity,
                    fragment = activity.bindingPage.value
                )
            }
            3 -> {
                UserCenterActivity.replaceFragment(
                    fragmentActivity = activity,
                    fragment = activity.signupPage.value
                )
            }
            4 -> {
                UserCenterActivity.replaceFragment(
                    fragmentActivity = activity,
                    fragment = activity.profileEditPage.value
                )
            }
            5 -> {
                UserCenterActivity.replaceFragment(
                    fragmentActivity = activity,
                    fragment = activity.accountInfoPage.value
                )
            }
            6 -> {
                UserCenterActivity.replaceFragment(
                    fragmentActivity = activity,
                    fragment = activity.securityInfoPage.value
                )
            }
        }
        // This runs for null, 1 and unknown indexes too, so the loading flag is cleared even when
        // no page was shown.
        activity.model.loading.value = false
    }
}
