/*
 * Sends the switch byte plus 0x5 under the right sync id. When the reply is OK, it sends the left
 * sync id with no payload and clears that id's cached payload.
 */
package ear.detail

import tws.device.TwsSyncController

suspend fun DaldeVelViewModel.setLowSoundSwitch(enable: Boolean) {
    // Without a connected device, nothing is sent or cleared.
    val device = service.getConnectedDevice() ?: return
    val payload = byteArrayOf(if (enable) 1 else 0,0x5)
    val syncCtrl = TwsSyncController(device)
    syncCtrl.rightSyncId = 61521
    syncCtrl.rightPayload = payload
    syncCtrl.leftSyncId = 49230
    // 发送并等待设备回复
    device.request(syncCtrl.rightSyncId, syncCtrl.rightPayload)?.also {
        if (it.isRspOk()) {
            // 清除已缓存消息中的数据
            val msg = device.liveDataFor(syncCtrl.leftSyncId).value
            if (msg?.payload != null) {
                device.sendCommand(syncCtrl.leftSyncId, null)
                msg.payload = null
                device.liveDataFor(syncCtrl.leftSyncId).postValue(msg)
            }
        }
    }
}
