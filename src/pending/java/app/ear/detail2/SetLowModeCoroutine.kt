package app.ear.detail2

import app.text.ByteUtils

suspend fun setLowMode(viewModel: DaldeVelViewModel, isChecked: Boolean) {
    if (viewModel.repository.setLowModeSend(isChecked)) {
        viewModel.repository.connectedDevice?.send(
            49217,
            when (isChecked) {
                true -> ByteUtils.intToShortBytes(1)
                false -> ByteUtils.intToShortBytes(2)
            }
        )
        viewModel.repository.connectedDevice?.commit(49217)
        viewModel.lowModeLiveData.set(isChecked)
    }
}
