package detail

import app.ear.detail.DaldeVelViewModel
import settings.AncSettingsRepository

class SetAncSwitchCoroutine(
    private val viewModel: DaldeVelViewModel
) {
    suspend operator fun invoke() {
        // Asks for the opposite of the shown state; a null state counts as off.
        val enable = viewModel.ancSwitchOn.get() != true
        val device = viewModel.controller.getConnectedDevice() ?: return
        // The switch keeps its state unless the earbuds take the set.
        if (AncSettingsRepository.switchController(device, if (enable) 1 else 0).setSync(null)) {
            viewModel.ancSwitchOn.set(enable)
        }
    }
}
