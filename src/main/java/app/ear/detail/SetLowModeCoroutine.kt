/*
 * Sets low mode through the controller and, only on success, updates lowModel and sends 49217.
 */
package app.ear.detail

import app.text.intToShortBytes

class SetLowModeCoroutine(
    private val viewModel: DaldeVelViewModel,
    private val enable: Boolean
) {
    suspend operator fun invoke() {
        if (viewModel.controller.setLowModeSend(enable)) {
            viewModel.lowModel.set(enable)
            // Enable sends 1 and disable sends 2, the values the 49217 branch in DaldeVelViewModel
            // decodes back.
            viewModel.controller.getConnectedDevice()?.sendCommand(
                49217,
                if (enable) (1).intToShortBytes() else (2).intToShortBytes()
            )
            viewModel.controller.getConnectedDevice()?.clearCommand(49217)
        }
    }
}
