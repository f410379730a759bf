/*
 * Updates ear detection on the device, and only if that succeeds updates the cached extra-feature
 * status and the enabled flag.
 */
package ear.detail

import com.taltato.base.protocol.entity.DeviceExtraFeatureStatus

suspend fun DaldeVelViewModel.setInEarModel(enable:Boolean) {
    // 先设置设备状态
    val success = service.setEarDetect(enable)
    if (success) {
        // 从缓存中获取额外功能状态
        val currentConfig: DeviceExtraFeatureStatus? = extraFeatureStatus
        if (currentConfig != null) {
            // 更新开关状态
            currentConfig.setEnable(1, enable)
            // 发送更新后的额外功能状态到设备
            service.getConnectedDevice()?.sendCommand(49166, currentConfig.obtainDataPacket())
            service.getConnectedDevice()?.clearCommand(49166)

        }
        // This is set even when no cached status exists, so the flag follows the device result
        // alone.
        extraFeatureEnabled.set(enable)
    }
}
