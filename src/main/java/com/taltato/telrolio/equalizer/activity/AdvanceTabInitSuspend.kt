/*
 * Switches the current device into the advanced EQ mode (Mode.ON) and, only if the device
 * acknowledges, pushes the view model's EQ entity as a data packet. The packet is not sent when
 * the device's cached payload already matches it. After a 200 ms pause it tells the second page
 * fragment to take state 1 on the main thread, even when no device exists or the request fails.
 */
package com.taltato.telrolio.equalizer.activity

import com.taltato.core.entity.AdvanceCustomEQEntity
import com.taltato.protocol.model.Message
import eq.packet.EqPacketBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun BaseSylanoActivity.advanceTabInitSuspend() {
    var packetMode = viewModel.entityData?.value
    viewModel.currentDevice()?.let { device ->
        val pair = EqPacketBuilder.buildModePacket(device, AdvanceCustomEQEntity.Mode.ON)
        val ret = pair.device.request(pair.rightSyncId, pair.rightPayload)
        if (ret != null && (ret as Message?)?.isRspOk() == true) {
            val live = pair.device.liveDataFor(pair.leftSyncId)
            // The shared entity is switched to Mode.ON before its packet is built, so the packet
            // carries the new mode.
            packetMode?.model = AdvanceCustomEQEntity.Mode.ON
            val tempData = packetMode?.obtainDataPacket()
            val oldData = live?.value
            if (!oldData?.payload.contentEquals(tempData)) {
                pair.device.sendCommand(pair.leftSyncId, tempData)
                // Updating the cached payload makes a repeated call with the same data skip the
                // send.
                oldData?.payload = tempData
            }
        }
    }
    delay(200)
    withContext(Dispatchers.Main) {
        pageFragments[1].onStateChanged(1)
    }
}
