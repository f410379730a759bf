/*
 * Switches ear detection through the repository, and only if that returns true does it set entry 1
 * of the stored feature status, send it as command 49166, clear the command and mirror the choice
 * in extraFeatureLiveData.
 */
package app.ear.detail2

internal suspend fun setInEarMode(viewModel: DaldeVelViewModel, checked: Boolean) {
    viewModel.repository.setEarDetect(checked).takeIf { it }?.apply {
        // If no status has been received yet, nothing is sent, but the flag still updates.
        viewModel.extraFeatureStatus?.apply {
            setEnable(1, checked)
            viewModel.repository.getConnectedDevice()?.sendCommand(
                49166,
                obtainDataPacket()
            )
            viewModel.repository.getConnectedDevice()?.clearCommand(49166)
        }
        viewModel.extraFeatureLiveData.set(checked)
    }
}
