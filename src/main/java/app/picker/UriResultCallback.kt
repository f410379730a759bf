/*
 * On an OK result, passes the URI fixed at construction, not the returned data, to the callback.
 */
package app.picker

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult

class UriResultCallback(private val callback: (Uri) -> Unit, private val uri: Uri?) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            callback(uri!!)
        }
    }
}
