/*
 * Only if the device accepts the change is it recorded and sent as command 49217, with 1 for on
 * and 2 for off.
 */
package ear.detail

import app.text.intToShortBytes

suspend fun DaldeVelViewModel.setLowModel(enable:Boolean) {
    // 先设置设备状态
    val success = service.setLowModeSend(enable)
    if (success) {
        isNotInCall.set(enable)
        service.getConnectedDevice()?.sendCommand(49217,if (enable) (1).intToShortBytes() else (2).intToShortBytes())
        service.getConnectedDevice()?.clearCommand(49217)
    }
}
