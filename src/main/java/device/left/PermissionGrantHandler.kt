/*
 * List callback that ignores the permission names it receives and picks a settings destination.
 * When isGloableVersion is false it calls openAppSettings on the host BaseActivity; otherwise it
 * starts PermissionGotoSettingActivity from the fragment.
 */
package device.left

import android.content.Intent
import app.router3.RouterHub
import com.taltato.base.view.BaseActivity
import com.taltato.control.permission.PermissionGotoSettingActivity

class PermissionGrantHandler(
    private val activity: BaseActivity<*>,
    private val fragment: LeftDrawerFragment
) : (List<String>) -> Unit {
    override fun invoke(permissions: List<String>) {
        if (!RouterHub.globalRouter.isGloableVersion()) {
            activity.openAppSettings()
        } else {
            fragment.startActivity(Intent(fragment.requireContext(), PermissionGotoSettingActivity::class.java))
        }
    }
}
