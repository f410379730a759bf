package ear.detail

import app.text.ByteUtils

suspend fun DaldeVelViewModel.setLowModel(enable:Boolean) {
    // 先设置设备状态
    val success = service.setLowModeSend(enable)
    if (success) {
        isNotInCall.value = enable
        // Enabled sends short value 1 and disabled sends 2, never 0.
        service.getConnectedDevice()?.sendPacket(49217,if (enable) ByteUtils.intToShortBytes(1) else ByteUtils.intToShortBytes(2))
        service.getConnectedDevice()?.requestAck(49217)
    }
}
