package testflow

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat

/**
 * Request permissions without results
 */
class PermissionRequester(
    internal val fragment: Fragment
)
{
    /**
     * Recomputed on each read, so it reflects the current grant state; empty until askPermissions
     * has been called.
     */
    val deniedPermissions: Array<String> get() =
        pendingPermissions?.filter { permission ->
            ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        }?.toTypedArray() ?: emptyArray()

    private var requestCode: Int = -1    // indicates "empty"
    private var pendingPermissions: Array<String>? = null

    fun askPermissions(permissions: Array<String>, requestCode: Int) {
        // pendingPermissions must be set before the request, because deniedPermissions reads it.
        this.pendingPermissions = permissions
        this.requestCode = requestCode
        // Only permissions not yet granted are requested.
        fragment.requestPermissions(deniedPermissions, this.requestCode)
    }

    /** Asks again for the permissions of the last request that are still denied. */
    fun requestDeniedPermissions() {
        fragment.requestPermissions(deniedPermissions, requestCode)
    }

    /** Opens the system settings page of this app, where a permanently denied permission is granted. */
    fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null)
        fragment.requireActivity().startActivity(intent)
    }
}
