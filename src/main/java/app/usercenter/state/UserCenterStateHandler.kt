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
                    activity = activity,
                    f = activity.phoneLoginPage
                )
            }
            2 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    f = activity.bindingPage
                )
            }
            3 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    f = activity.signupPage
                )
            }
            4 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    f = activity.profileEditPage
                )
            }
            5 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    f = activity.accountInfoPage
                )
            }
            6 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    f = activity.securityInfoPage
                )
            }
        }
        // This runs for null, 1 and unknown indexes too, so the loading flag is cleared even when
        // no page was shown.
        activity.model.loading.set(false)
    }
}
