/*
 * Reacts to a permission denial by sending the user to settings: openAppSettings when
 * isGloableVersion is false, otherwise PermissionGotoSettingActivity.
 */
package app.control.device

import android.content.Intent
import com.taltato.base.view.BaseActivity
import com.taltato.control.permission.PermissionGotoSettingActivity
import app.router3.RouterHub

class PermissionDeniedAction(private val activity: BaseActivity<*>, private val fragment: EmptyFragment) : (List<*>) -> Unit {
        /**
         * The denied list itself is not inspected.
         */
        override fun invoke(it: List<*>) {
            if(!RouterHub.globalRouter.isGloableVersion()){
                activity.openAppSettings()
            } else {
                fragment.startActivity(Intent(fragment.requireContext(), PermissionGotoSettingActivity::class.java))
            }
        }
    }
