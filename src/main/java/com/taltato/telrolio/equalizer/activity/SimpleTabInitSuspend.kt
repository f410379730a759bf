/*
 * Switches the current device out of the advanced EQ mode (Mode.OFF) and, only if the device
 * acknowledges, sends the view model's EQ entity when it differs from the device's cached payload.
 * It then moves the first page fragment to state 1 and the second to state 3 on the main thread.
 * Unlike the advanced-tab path, there is no pause before the UI update.
 */
package com.taltato.telrolio.equalizer.activity

import com.taltato.core.entity.AdvanceCustomEQEntity
import com.taltato.protocol.model.Message
import eq.packet.EqPacketBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseSylanoActivity.simpleTabInitSuspend() {
    var packetMode = viewModel.entityData?.value
    viewModel.currentDevice()?.let { device ->
        val pair = EqPacketBuilder.buildModePacket(device, AdvanceCustomEQEntity.Mode.OFF)
        val ret = pair.device.request(pair.rightSyncId, pair.rightPayload)
        if (ret != null && (ret as Message?)?.isRspOk() == true) {
            val live = pair.device.liveDataFor(pair.leftSyncId)
            // The mode is set on the shared entity before obtainDataPacket(), so the packet
            // reflects Mode.OFF.
            packetMode?.model = AdvanceCustomEQEntity.Mode.OFF
            val tempData = packetMode?.obtainDataPacket()
            val oldData = live?.value
            if (!oldData?.payload.contentEquals(tempData)) {
                pair.device.sendCommand(pair.leftSyncId, tempData)
                oldData?.payload = tempData
            }
        }
    }
    // This runs whether or not a device was found or acknowledged.
    withContext(Dispatchers.Main) {
        pageFragments[0].onStateChanged(1)
        pageFragments[1].onStateChanged(3)
    }
}
