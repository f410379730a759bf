/*
 * Splits a multiple-permission result into all granted, denied or don't ask again, storing each
 * refused permission's last state in the SpPermission preferences.
 */
package app.picker

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat

class PermissionResultCallback(private val onAllGranted: ()->Unit, private val activity: ComponentActivity, private val onDotAskAgain: (List<String>)->Unit, private val onDenied: (List<String>)->Unit) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        // 首先获得没有允许的权限列表
        val failPermissions = result.filter { !it.value }.toList().map { it.first }
        if (failPermissions.isEmpty()) {
            try {
                onAllGranted()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        } else {
            val deniedPermissions = mutableListOf<String>()
            val dotAskAgainPermissions = mutableListOf<String>()
            val sp = activity.getSharedPreferences("SpPermission", Context.MODE_PRIVATE)
            failPermissions.forEach {
                val flag = sp.getInt(it, 0)
                // Example: a refusal with rationale stores 1 and lands in denied. A later refusal
                // without rationale finds 1, stores 2 and lands in neither list. After that,
                // finding 2, it lands in don't ask again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                    /**
                     * 不再显示说明时，上次记录不是 1 才加入不再询问列表，并记录为 2
                     */
                    if (flag != 1) dotAskAgainPermissions.add(it)
                    sp.edit().putInt(it, 2).apply()
                } else {
                    /**
                     * 拒绝一次时可进入
                     */
                    sp.edit().putInt(it, 1).apply()
                    deniedPermissions.add(it)
                }
            }

            // Don't ask again wins: if any permission lands there, onDenied is skipped, even for
            // permissions that were only denied.
            if (dotAskAgainPermissions.isNotEmpty()) onDotAskAgain(dotAskAgainPermissions) else onDenied(deniedPermissions)
        }
    }
}
