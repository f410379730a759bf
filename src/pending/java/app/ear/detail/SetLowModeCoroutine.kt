package app.ear.detail

import app.text.ByteUtils

class SetLowModeCoroutine(
    private val viewModel: DaldeVelViewModel,
    private val enable: Boolean
) {
    suspend operator fun invoke() {
        if (viewModel.controller.setLowModeSend(enable)) {
            viewModel.lowModel.set(enable)
            // 1 means on and 2 means off, which is how onMessageReceived reads 49217.
            viewModel.controller.connectedDevice?.send(
                49217,
                if (enable) ByteUtils.intToShortBytes(1) else ByteUtils.intToShortBytes(2)
            )
            viewModel.controller.connectedDevice?.invalidate(49217)
        }
    }
}
