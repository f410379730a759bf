/*
 * Confirm callback that requests the inverse of enabled, so true requests false, then closes the
 * reboot dialog.
 */
package dual

import com.taltato.ear.two.dual.CynoRiaActivity

class ToggleConnectionAction(
    private val viewModel: CynoRiaViewModel,
    private val enabled: Boolean,
    private val activity: CynoRiaActivity
) : () -> Unit {

    override fun invoke() {
        viewModel.toggleConnection(enabled.not())
        activity.rebootDialog?.tearDown()
    }
}
