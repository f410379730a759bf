/*
 * Sends the low-mode choice as command 49217 only after setLowModeSend succeeds, then clears the
 * command and updates lowModeLiveData.
 */
package app.ear.detail2

import app.text.intToShortBytes

suspend fun setLowMode(viewModel: DaldeVelViewModel, isChecked: Boolean) {
    if (viewModel.repository.setLowModeSend(isChecked)) {
        viewModel.repository.getConnectedDevice()?.sendCommand(
            49217,
            when (isChecked) {
                // On is encoded as 1 and off as 2, matching onDataReceived, which reads 2 as off.
                true -> (1).intToShortBytes()
                false -> (2).intToShortBytes()
            }
        )
        viewModel.repository.getConnectedDevice()?.clearCommand(49217)
        viewModel.lowModeLiveData.set(isChecked)
    }
}
