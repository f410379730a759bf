package device.left

import androidx.appcompat.app.x_2
import com.taltato.control.permission.SystemSwitchActivity

class OpenSystemSwitchAction(private val fragment: LeftDrawerFragment) : () -> Unit {
    /**
     * Opens SystemSwitchActivity through x_2.T0, starting from the fragment.
     */
    override fun invoke() {
        x_2.T0(fragment, SystemSwitchActivity::class.java)
    }
}
