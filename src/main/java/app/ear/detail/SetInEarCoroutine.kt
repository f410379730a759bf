/*
 * Turns in-ear detection on or off through the controller and, on success, mirrors the change into
 * the view model.
 */
package app.ear.detail

class SetInEarCoroutine(
    private val viewModel: DaldeVelViewModel,
    private val enable: Boolean
) {
    suspend operator fun invoke() {
        val success=viewModel.controller.setEarDetect(enable)
        if (success) {
            val status = viewModel.featureStatus
            // Flag 1 is changed and the packet sent only when a 49166 status was cached;
            // inEarEnabled is updated either way, and a failed call changes nothing.
            if (status != null) {
                status.setEnable(1, enable)
                viewModel.controller.getConnectedDevice()?.sendCommand(
                    49166,
                    status.obtainDataPacket()
                )
                viewModel.controller.getConnectedDevice()?.clearCommand(49166)
            }
            viewModel.inEarEnabled.set(enable)
        }
    }
}
