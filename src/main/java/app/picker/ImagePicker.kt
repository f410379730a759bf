/*
 * Picks one image through a StartActivityForResult launcher, choosing the intent by platform level
 * and reducing the result to the returned data URI. launchAction reuses the same launcher for a
 * bare action intent. register must have run first, because launch does nothing without a
 * launcher.
 */
package app.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

class ImagePicker : ActivityResultHelper<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) {

    fun pickImage(callback: (uri: Uri?) -> Unit) {
        // 33 及以上使用 ACTION_PICK_IMAGES，30 及以上使用 GET_CONTENT
        when {
            Build.VERSION.SDK_INT >= 33 -> {
                launch(Intent("android.provider.action.PICK_IMAGES").setType("image/*")) {
                    callback(it.data?.data)
                }
            }
            Build.VERSION.SDK_INT >= 30 -> {
                // setAction replaces ACTION_PICK, so the request goes out as GET_CONTENT, limited
                // to openable content.
                launch(Intent(Intent.ACTION_PICK).setType("image/*").setAction(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)) {
                    callback(it.data?.data)
                }
            }
            else -> { // 其余的使用 ACTION_PICK
                launch(Intent(Intent.ACTION_PICK).setType("image/*")) {
                    // Unlike the branches above, a cancelled or empty result never reaches the
                    // callback here.
                    if (it.resultCode == Activity.RESULT_OK) {
                        it.data?.data?.let { uri ->
                            callback(uri)
                        }
                    }
                }
            }
        }
    }

    fun launchAction(action: String, callback: (ActivityResult)->Unit) {
        launch(Intent(action), callback)
    }
}
