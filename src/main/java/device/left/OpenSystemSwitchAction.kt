/*
 * Callback that starts SystemSwitchActivity with a plain explicit Intent that carries no extras,
 * unlike BluetoothResultHandler, which adds isBluetooth.
 */
package device.left

import android.content.Intent
import com.taltato.control.permission.SystemSwitchActivity

class OpenSystemSwitchAction(private val fragment: LeftDrawerFragment) : () -> Unit {
    /**
     * Opens SystemSwitchActivity, starting from the fragment.
     */
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), SystemSwitchActivity::class.java))
    }
}
