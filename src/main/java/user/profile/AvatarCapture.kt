package user.profile

import android.net.Uri

/**
 * The MediaStore row a cropped avatar is written to on Android R and up, kept between starting the
 * crop and reading its result.
 */
object AvatarCapture {
    var uri: Uri? = null
}
