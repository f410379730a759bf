/*
 * Builds TwsSyncController objects for EQ commands, each pairing a right sync id and payload with
 * a left sync id and, for custom EQ, a left payload. Each call creates a new controller for the
 * given device. The flags-only variant feeds buildEntityPacket with a null entity.
 */
package eq.packet

import app.text.intToShortBytes
import com.taltato.core.entity.AdvanceCustomEQEntity
import com.taltato.core.entity.EQEntity
import tws.device.TwsDevice
import tws.device.TwsSyncController

/**
 * 构建 EQ 相关指令，包括 mode 和 custom EQ
 */
object EqPacketBuilder {


    /**
     * Sets only leftSyncId for the left side and leaves its payload untouched, while the right
     * payload carries the mode value as short bytes.
     */
    fun buildModePacket(
        device: TwsDevice,
        entity: AdvanceCustomEQEntity.Mode,
    ): TwsSyncController {
        val ctrl = TwsSyncController(device)
        ctrl.apply {
            rightSyncId = 0xF04F
            rightPayload = entity.value.intToShortBytes()
            leftSyncId = 0xC04C
        }
        return ctrl
    }

    /**
     * 构建 CUSTOM EQ（adaptiveFlag）数据
     */
    fun buildEntityPacket(
        device: TwsDevice,
        adaptiveFlag: Int,
        entity: EQEntity?,
    ): TwsSyncController {
        val ctrl = TwsSyncController(device)
        ctrl.apply {
            rightSyncId = 0xF050
            // A null entity leaves rightPayload null, which is how buildEntityPacketFromFlags
            // sends the flag without EQ data.
            rightPayload = entity?.obtainDataPacket()
            leftSyncId = 0xC04D
            leftPayload = adaptiveFlag.intToShortBytes()
        }
        return ctrl
    }

    /**
     * 根据传入的 flag 构建 EQ(CUSTOM) 标记位，不带 EQ 数据
     */
    fun buildEntityPacketFromFlags(
        device: TwsDevice,
        flag: Int,
    ): TwsSyncController {
        // Only bit 0 matters: flag 5 (binary 101) gives 0xFF, and flag 4 gives 0x00.
        val adaptiveFlag = if (flag and (1 shl 0) != 0) 0xFF else 0x00
        return buildEntityPacket(device, adaptiveFlag, null)
    }

}
