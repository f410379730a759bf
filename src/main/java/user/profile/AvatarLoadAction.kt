/*
 * Loads the avatar URL with Glide into the profile's avatar image. It attaches AvatarLoadListener,
 * which shows or hides the initials view depending on the load result.
 */
package user.profile

import com.bumptech.glide.Glide
import com.taltato.user.profile.ProfileActivity
import app.signup.databinding.ProfileBinding

class AvatarLoadAction(
    private val activity: ProfileActivity
) : (String?) -> Unit {
    override fun invoke(avatarUrl: String?) {
        Glide.with(activity).load(avatarUrl).addListener(AvatarLoadListener(activity))
            .into(activity.binding<ProfileBinding>().avatarImage)
    }
}
