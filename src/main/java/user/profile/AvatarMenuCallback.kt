/*
 * Maps the status value to the avatar menu: 1 shows the avatar fragment and 2 dismisses it. Null
 * and any other value do nothing.
 */
package user.profile

import com.taltato.user.profile.ProfileActivity

class AvatarMenuCallback(
    private val activity: ProfileActivity
) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        if (state == 1) {
            activity.avatarFragment.value.show(activity.supportFragmentManager)
        } else if (state == 2) {
            activity.avatarFragment.value.dismiss()
        }
    }
}
