/*
 * Glide listener that hides the initials view once an avatar loads and shows it again when loading
 * fails.
 */
package user.profile

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.taltato.user.profile.ProfileActivity
import app.signup.databinding.ProfileBinding

class AvatarLoadListener(
    private val activity: ProfileActivity
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.binding<ProfileBinding>().avatarInitialView.visibility = View.INVISIBLE
        // Returning false lets Glide go on and set the loaded drawable on the image view.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        activity.binding<ProfileBinding>().avatarInitialView.visibility = View.VISIBLE
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // handling to the target; the visible initials view takes the place of the image.
        return true
    }
}
