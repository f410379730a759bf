/*
 * Asks only for runtime permissions that are not yet granted and sends the outcome to the granted,
 * denied or don't-ask-again handler. If everything is already granted, onAllGranted runs at once.
 * Otherwise the router's confirmation step runs first. Its lambda registers a launcher if needed,
 * stores a PermissionResultCallback as the shared callback, and launches the missing permissions.
 */
package app.picker

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.router3.RouterHub

class PermissionRequester : ActivityResultHelper<Array<String>, Map<String, Boolean>>(ActivityResultContracts.RequestMultiplePermissions()) {

    /**
     * @param onAllGranted 所有权限已赋予
     * @param onDenied 用户点击取消授权
     * @param onDotAskAgain 用户已点击禁止不再提示
     */
    fun requestPermissions(activity: ComponentActivity, permissions: Array<out String>, onAllGranted: ()->Unit, onDenied: (List<String>)->Unit, onDotAskAgain: (List<String>)->Unit, showBeforeConfirm: Boolean = true) {
        val deniedPermissions = mutableListOf<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(it)
            }
        }

        // Nothing is requested when all permissions are granted, and a throwing handler is only
        // logged.
        if (deniedPermissions.isEmpty()) {
            try {
                onAllGranted()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        // The confirmation step receives every requested permission, not only the missing ones.
        RouterHub.globalRouter.showPermissionBeforeConfirm(showBeforeConfirm, activity, *permissions) {
            // 处理结果
            val requestPermissionCallback = PermissionResultCallback(onAllGranted, activity, onDotAskAgain, onDenied)

            // Registers lazily on first request if register was not called earlier; the registry's
            // register without a lifecycle owner is allowed after the activity has started.
            if (launcher == null) launcher = activity.activityResultRegistry.register(javaClass.name, ActivityResultContracts.RequestMultiplePermissions(), this)

            callback = requestPermissionCallback
            try {
                // Only missing permissions are asked for: with CAMERA granted and RECORD_AUDIO
                // not, the result map holds just RECORD_AUDIO. A throwing launch is only logged,
                // and no handler runs.
                launcher?.launch(deniedPermissions.toTypedArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
