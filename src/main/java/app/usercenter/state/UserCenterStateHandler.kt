/*
 * Maps an optional page index to a fragment swap in UserCenterActivity and then ends the loading
 * state. Because the class implements (Int?) -> Unit, an instance can be passed wherever such a
 * function is expected.
 */
package app.usercenter.state

import com.taltato.user.center.UserCenterActivity

/**
 * Keeps a reference to one activity and reads its page fields at each call, so it always swaps in
 * the current page instances.
 */
internal class UserCenterStateHandler(
    private val activity: UserCenterActivity,
) : (Int?) -> Unit {

    // Shows the page for the given index (1 and unknown indexes show nothing), then clears the loading flag.
    override fun invoke(direction: Int?) {
        // A null index matches no branch, so only the loading flag is cleared. For example,
        // invoke(4) shows profileEditPage, while invoke(null) changes no page.
        when (direction) {
            0 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    fragment = activity.phoneLoginPage
                )
            }
            2 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    fragment = activity.bindingPage
                )
            }
            3 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    fragment = activity.signupPage
                )
            }
            4 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    fragment = activity.profileEditPage
                )
            }
            5 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    fragment = activity.accountInfoPage
                )
            }
            6 -> {
                UserCenterActivity.replaceFragment(
                    activity = activity,
                    fragment = activity.securityInfoPage
                )
            }
        }
        // This runs after every branch, including null, so the loading flag is always cleared,
        // even when no page changes.
        activity.model.loading.set(false)
    }
}
