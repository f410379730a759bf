/*
 * Requests the opposite of the flag captured at construction; the flag is not read again on
 * invoke.
 */
package cynoria.ui

import dual.CynoRiaViewModel

class ToggleConnectionAction(
    private val viewModel: CynoRiaViewModel,
    private val enabled: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleConnection(enabled.not())
    }
}
