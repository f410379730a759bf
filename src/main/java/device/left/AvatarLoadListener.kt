/*
 * Mirrors the drawer avatar's Glide load result into the fragment's view model. A failure, when a
 * device name is set, sets isLoading true and isSelecting false. A success clears isLoading.
 */
package device.left

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AvatarLoadListener(private val fragment: LeftDrawerFragment) : RequestListener<Drawable> {
    override fun onLoadFailed(
        glideException: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        val deviceName = fragment.leftViewModel.deviceName.get()
        if (deviceName == null || deviceName.isEmpty()) {
            return true
        }
        fragment.leftViewModel.isLoading.set(true)
        fragment.leftViewModel.isSelecting.set(false)
        // Returning true marks the failure as handled, so Glide does not call the target's own
        // failure handling. onResourceReady returns false, so the drawable is still set.
        return true
    }

    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.leftViewModel.isLoading.set(false)
        return false
    }
}
