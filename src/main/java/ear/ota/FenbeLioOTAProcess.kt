/*
 * Runs a firmware update over a device link as a fixed chain of request and reply commands, each
 * suspending on OtaDevice.sendCommand. process calls the steps in order: version query,
 * apply-result query, resume check, file info, config, then the block transfer. It stops with
 * false at the first step that yields null or a non-0x01 status. The firmware bytes are re-read
 * from FirmwareFile at each step rather than kept. Resume state (file MD5 plus device codes) lives
 * in the device DAO, keyed by the device address. progress is written by the transfer callback and
 * read back through sendProcess.
 */
package ear.ota

import android.util.Log
import app.data.DatabaseRegistry
import app.text.describeBytes
import app.text.longToIntBytes
import app.text.readUnsignedInt
import app.text.startsWith
import app.text.unsignedByteOrNull
import app.util.LogHelper
import app.util2.FirmwareFile
import com.taltato.telrolio.ota.entity.BaseFirmwareVersion
import com.taltato.ota.entity.OTAProcess
import com.taltato.ota.entity.ResumeOtaResult
import com.taltato.ota.entity.SendFileInfoResult
import ota.OtaDevice
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.CRC32

class FenbeLioOTAProcess : OTAProcess() {

    companion object {
        /**
         * Four bytes placed right after the command byte in every request built here, through
         * buildHeader or directly, and expected again at bytes 1 to 4 of replies checked with
         * startsWith.
         */
        private val tagBytes = byteArrayOf(0x42, 0x45, 0x53, 0x54)

        /**
         * Four fixed bytes put between the 32 code bytes and the CRC in the resume request; they
         * are part of the CRC input.
         */
        private val sequenceBytes = byteArrayOf(0x01, 0x02, 0x03, 0x04)
    }


    /**
     * Stays null until setOTADevice is called. Every sendCommand then yields null, so process
     * fails at its first step.
     */
    private var otaDevice: OtaDevice? = null

    /**
     * Count of finished blocks reported by startOta, forced to 100 only after a successful
     * transfer; exposed through sendProcess.
     */
    private var progress = 0

    override val sppUUID: UUID
        get() {
            return UUID.fromString("66666666-6666-6666-6666-666666666666")
        }

    /**
     * 1. 检查版本
     * 2. 放ota结果
     * 3. 检查断点
     * 4. 发送升级文件信息
     * 5. 发送Bin文件配置
     * 6. 启动ota
     * 7. 发送确认
     */
    override suspend fun process(): Boolean {
        if (!checkVersion()) {
            return false
        }
        if (!applyImg()) {
            return false
        }
        // The device's resume byte count. Null ends the run. Zero makes startOTASend begin at the
        // first block.
        val curCount = checkBreakPoint() ?: return false
        val info = checkFileInfo()
        if (info == null) {
            return false
        }
        if (!checkOTAConfig()) {
            return false
        }
        return startOTASend(info, curCount)
    }

    override fun setOTADevice(device: OtaDevice) {
        this.otaDevice = device
    }

    /**
     * 检查版本
     */
    private suspend fun checkVersion(): Boolean {
        val version = getCurrentVersion()
        LogHelper.log(Log.DEBUG, "version:$version")
        return version != null
    }

    /**
     * 处理升级结果
     */
    private suspend fun applyImg(): Boolean {
        val result = queryApplyResult()
        LogHelper.log(Log.DEBUG, "result:$result")
        return result == 0x01
    }

    /**
     * 获取断点信息
     */
    private suspend fun checkBreakPoint(): Int?{
        // With no device the lookup uses an empty address; the newest matching record, if any, is
        // the candidate for resuming.
        val deviceMac = otaDevice?.address ?: ""
        val resumeInfo = DatabaseRegistry.deviceDao
            .findByAddress(deviceMac).lastOrNull()


        // The MD5 is taken over the data read with a null argument. An unreadable file hashes as
        // an empty array, so it can only match a record that stored that same hash.
        val fileData = FirmwareFile.readFileDataAligned(null) ?: byteArrayOf()
        val digest = java.security.MessageDigest.getInstance("MD5")
        val fileMD5 = digest.digest(fileData).joinToString("") { "%02x".format(it) }

        // Stored codes are reused only when the record's MD5 equals the current file's. Otherwise
        // the request goes out with 32 zero code bytes, as if starting fresh.
        val useResume = resumeInfo != null && (resumeInfo.fileMD5 == fileMD5)

        val codeBytes = if (useResume) {
            resumeInfo?.getCodesBytes()
        } else {
            null
        }
        LogHelper.log(Log.DEBUG, "resume:${resumeInfo} md5:${fileMD5} codes:${codeBytes?.describeBytes()}")
        val resumeOtaResult = sendBreakPointCheckReq(codeBytes) // 断点续传数据校验
        LogHelper.log(Log.DEBUG, "resumeOtaResult:${resumeOtaResult}")

        // The record is fetched again and overwritten with this file's MD5 and the codes from the
        // reply, joined with commas. If the address has no record, nothing is saved.
        resumeOtaResult?.let {
            val deviceMac = otaDevice?.address ?: ""
            val resumeInfo = DatabaseRegistry.deviceDao
                .findByAddress(deviceMac).lastOrNull()
            resumeInfo?.fileMD5 = fileMD5
            resumeInfo?.codes = it.random.joinToString(",")
            resumeInfo?.let {
                DatabaseRegistry.deviceDao.update(it) // 保存断点续传信息
            }

        }
        return resumeOtaResult?.result
    }

    /**
     * 发送升级文件信息
     */
    private suspend fun checkFileInfo(): SendFileInfoResult? {
        // Size and CRC32 come from the data read with argument 256, the same call startOTASend
        // later splits. The device is told about exactly the bytes it will receive.
        val fileInfoData = FirmwareFile.readFileDataAligned(256)
        val fileInfo = fileInfoData?.let {
            val fileSize = it.size.toLong()

            val crc = CRC32()
            crc.update(it, 0, it.size)
            val crcValue = crc.value

            fileSize to crcValue
        }

        if (fileInfo == null) {
            LogHelper.log(Log.ERROR, "fileInfo is null")
            return null
        } else {
            val sendFileInfoResult = sendFileInfo(fileInfo.first, fileInfo.second)
            LogHelper.log(Log.DEBUG, "sendFileInfoResult:$sendFileInfoResult")
            return sendFileInfoResult
        }
    }

    /**
     * 发送OTA配置
     */
    private suspend fun checkOTAConfig(): Boolean {
        val bin = FirmwareFile.readFileDataAligned(null)
        val otaConfig: ByteArray? = if (bin == null) {
            null
        } else {
            val binLength = bin.size
            // The config is 92 bytes: marker 0x58, three zero bytes, three bytes taken from the
            // file's tail, zeros through byte 87, then a 4-byte CRC.
            val config = ByteArray(1 + 87 + 4)
            // For a 1000-byte file, dataLength is 996, so bytes 996, 997 and 998 go into config
            // bytes 4 to 6. A file shorter than 4 bytes has no such tail.
            val dataLength = binLength - 4
            LogHelper.log(Log.DEBUG, "obtainOtaConfig dataSize:$binLength ${dataLength}")
            config[0] = 0x58
            var index = 1
            config[index] = 0x00
            config[++index] = 0x00
            config[++index] = 0x00
            config[++index] = bin[dataLength]
            config[++index] = bin[dataLength + 1]
            config[++index] = bin[dataLength + 2]
            config[8] = 0

            // crc
            val crc = CRC32()
            // The CRC covers bytes 0 to 87 and is written low byte first into bytes 88 to 91.
            crc.update(config, 0, 1 + 87)
            val crcValue = crc.value
            index = 1 + 87
            config[index] = (crcValue and 0xff).toByte()
            config[++index] = (crcValue shr 8 and 0xff).toByte()
            config[++index] = (crcValue shr 16 and 0xff).toByte()
            config[++index] = (crcValue shr 24 and 0xff).toByte()
            config // return
        }

        if (otaConfig == null) {
            LogHelper.log(Log.ERROR, "otaConfig is null")
            return false
        } else {
            val sendOtaConfigResult = sendOtaConfig(otaConfig)
            LogHelper.log(Log.DEBUG, "sendOtaConfigResult:$sendOtaConfigResult")
            return sendOtaConfigResult == 0x01
        }
    }


    /**
     * 开始OTA
     */
    private suspend fun startOTASend(info: SendFileInfoResult, curCount: Int): Boolean {
        val mtu = info.mtu
        val bin = FirmwareFile.readFileDataAligned(256)
        if (bin == null) {
            return false
        }
        // Each inner list is one block of 0x85 data packets closed by a 0x82 CRC packet;
        // onePercentBytes is the block size in bytes.
        val (onePercentBytes, otaData) = obtainOTADataDivide(bin, mtu)
        if (otaData.isEmpty() || onePercentBytes == 0) {
            return false
        }
        // The device reports bytes already received, so whole finished blocks are skipped. For
        // 10000 bytes with 4096-byte blocks, startCount is 2 and sending resumes at the third
        // block.
        val startCount = curCount / onePercentBytes // 已完成的包序号
        LogHelper.log(
            Log.DEBUG,
            "otaData start. startCount:${startCount}($curCount/${onePercentBytes})" // 已完成的包序号
        )
        val otaResult = startOta(otaData, startCount) {
            this.progress = it
        }
        LogHelper.log(Log.DEBUG, "otaResult:$otaResult")
        // On failure the device is told the update was cancelled. On success progress jumps to 100
        // before the notifications, then the confirm step disconnects; its status does not affect
        // the returned true.
        return if (otaResult == null || otaResult != 0x01) {
            otaDevice?.notifyCancelled()
            false
        } else {
            progress = 100
            otaDevice?.notifySuccess()
            otaDevice?.notifyProgress()
            overwritingConfirm()
            true
        }
    }

    /**
     * 按 onePercentBytes 将升级文件分块，每块拆成若干 0x85 数据包，并以一个 0x82 CRC 包结尾
     */
    private fun obtainOTADataDivide(bin: ByteArray, mtu: Int): Pair<Int, List<List<ByteArray>>> {
        val imageSize = bin.size
        var maxMtu = mtu
        // An mtu outside 1..660 becomes 661, which makes packetSize 660, one byte less than 661 to
        // leave room for the 0x85 prefix.
        if (maxMtu !in 1..660) {
            maxMtu = 661
        }
        var packetSize = 660
        if (imageSize != 0 && imageSize < maxMtu - 1) {
            packetSize = imageSize
        } else if (maxMtu - 1 <= 660) {
            packetSize = maxMtu - 1
        }
        val packetCount = (imageSize + packetSize - 1) / packetSize
        // Block size is a hundredth of the image, raised to a multiple of 256 and then to at least
        // 4096. For 100000 bytes with mtu 512: packetSize 511, 1000 becomes 1024 and then 4096,
        // giving 25 blocks.
        var onePercentBytes = imageSize / 100
        if (imageSize < 256) {
            onePercentBytes = imageSize
        } else {
            // 向上对齐到 256 字节
            val padding = if (onePercentBytes < 256) {
                256 - onePercentBytes
            } else {
                256 - onePercentBytes % 256
            }
            if (padding != 0) {
                onePercentBytes += padding
            }
        }
        if (onePercentBytes < 4096) {
            onePercentBytes = 4096
        }
        val crcCount = (imageSize + onePercentBytes - 1) / onePercentBytes
        LogHelper.log(Log.DEBUG, "imageSize = $imageSize onePercentBytes = $onePercentBytes crc total Count $crcCount")
        val otaData = ArrayList<List<ByteArray>>()
        LogHelper.log(Log.DEBUG, "new profile: $imageSize $packetCount $onePercentBytes $crcCount")
        var offset = 0
        for (blockIndex in 0 until crcCount) {
            if (packetSize == 0) {
                LogHelper.log(Log.ERROR, ">>")
            }
            var blockPackets = (onePercentBytes + packetSize - 1) / packetSize
            var blockSize = onePercentBytes
            // The last block takes whatever remains. In the example, 24 full blocks cover 98304
            // bytes, leaving 1696 bytes in 4 packets of 511, 511, 511 and 163.
            if (crcCount - 1 == blockIndex) {
                blockSize = imageSize - offset
                blockPackets = (blockSize + packetSize - 1) / packetSize
            }
            val block = ArrayList<ByteArray>()
            otaData.add(block)
            var position = offset
            for (packetIndex in 0 until blockPackets) {
                var length = packetSize
                // Inside a full 4096-byte block of 511-byte packets, there are 9 packets and the
                // ninth carries 4096 % 511 = 8 bytes.
                if (packetIndex == blockPackets - 1 && blockSize % packetSize != 0) {
                    length = blockSize % packetSize
                }
                val packet = ByteArray(length + 1)
                packet[0] = 0x85.toByte()
                System.arraycopy(bin, position, packet, 1, length)
                block.add(packet)
                position += length
            }
            val crc = CRC32()
            crc.update(bin, offset, blockSize)
            val crcValue = crc.value
            // The CRC packet is 0x82, the four tag bytes, then the block's CRC32 low byte first.
            block.add(
                byteArrayOf(
                    0x82.toByte(), 0x42, 0x45, 0x53, 0x54,
                    crcValue.toByte(), (crcValue shr 8).toByte(),
                    (crcValue shr 16).toByte(), (crcValue shr 24).toByte()
                )
            )
            // position has advanced by exactly blockSize, so the next block starts where this one
            // ended.
            offset = position
        }
        return onePercentBytes to otaData
    }

    override val sendProcess: Int
        get() = progress

    /**
     * 发送覆盖确认并断开连接
     */
    suspend fun overwritingConfirm(): Int {
        val overwritingConfirmResult = sendOverwritingConfirm()
        LogHelper.log(Log.DEBUG, "overwritingConfirmResult:$overwritingConfirmResult")
        // The link is closed whatever the reply. A missing reply is reported as 0x00.
        otaDevice?.disconnect()
        return overwritingConfirmResult ?: 0x00
    }

    suspend fun getCurrentVersion(): BaseFirmwareVersion? {
        // The request is the 0x8E header. The reply must begin with the 0x8F header, and byte 5
        // selects how the rest is read.
        val result = otaDevice?.sendCommand(
            0x8F.toByte(),
            buildHeader(0x8E.toByte())
        )
        if (result == null || !result.startsWith(buildHeader(0x8F.toByte()))) {
            return null
        }
        var version: BaseFirmwareVersion? = null
        val type = result.unsignedByteOrNull(5)
        when (type) {
            // Only type 0x00 is parsed, from byte 6 onward. 0x01, 0x02 and unknown types leave the
            // version null, which fails checkVersion.
            0x00 -> {
                version = BaseFirmwareVersion.create(result.copyOfRange(6, result.size))
            }
            0x01 -> {
                LogHelper.log(Log.ERROR, "Not Support TYPE_CONNECT_LEFT")
            }
            0x02 -> {
                LogHelper.log(Log.ERROR, "Not Support TYPE_CONNECT_RIGHT")
            }
            else -> {
            }
        }
        return version
    }

    private suspend fun queryApplyResult(): Int? {
        val result = otaDevice?.sendCommand(
            0x91.toByte(),
            byteArrayOf(0x90.toByte(), 0x00)
        )
        return result?.unsignedByteOrNull(1)
    }

    private suspend fun sendBreakPointCheckReq(codeBytes: ByteArray?): ResumeOtaResult? {
        LogHelper.log(Log.DEBUG, "sendBreakPointCheckReq ${codeBytes?.describeBytes()}")
        // Request layout, 45 bytes: 0x8C, tag, 32 code bytes, sequence bytes, CRC32 of bytes 5 to
        // 40.
        val byteBuffer = java.nio.ByteBuffer.allocate(1 + 4 + 32 + 4 + 4)
        byteBuffer.put(0x8C.toByte()).put(tagBytes) // 4 bytes
        for (index in 0..31) {
            // Missing or short code arrays are zero-filled up to 32 bytes.
            val codeByte = codeBytes?.getOrNull(index) ?: 0x00.toByte()
            byteBuffer.put(codeByte) // 32 bytes
        }
        byteBuffer.put(sequenceBytes) // 4 bytes

        byteBuffer.rewind() // 注意指向开头
        // Reading bytes 5 to 40 leaves the position at 41, where the CRC is then written.
        byteBuffer.position(5)
        val crcArray = ByteArray(32 + 4)
        byteBuffer.get(crcArray) // 包从5开始的32+4字节 CRC校验。
        val crc = CRC32()
        crc.update(crcArray, 0, crcArray.size)
        val crcValue: Long = crc.value
        byteBuffer.put(crcValue.longToIntBytes()) // 4 bytes

        byteBuffer.rewind()

        val result =  otaDevice?.sendCommand(
            0x8D.toByte(),
            byteBuffer.array() // 发送完整的数据
        )?.takeIf { it.size >= 37 }?.let {
            // Bytes 1 to 4 hold the resume byte count and bytes 5 to 36 the new codes. A reply
            // shorter than 37 bytes gives null.
            ResumeOtaResult(it.readUnsignedInt(1, 4), it.copyOfRange(5, 37))
        }
        return result
    }

    private suspend fun sendFileInfo(fileSize: Long, crcValue: Long): SendFileInfoResult? {
        LogHelper.log(Log.DEBUG, "sendFileInfo $fileSize $crcValue")
        // Request is 13 bytes: 0x80, tag, file size, CRC32.
        val byteBuffer = java.nio.ByteBuffer.allocate(1 + 4 + 4 + 4)
        byteBuffer.put(0x80.toByte()).put(tagBytes)
        byteBuffer.put(fileSize.longToIntBytes()).put(crcValue.longToIntBytes())
        byteBuffer.rewind()
        val result = otaDevice?.sendCommand(
            0x81.toByte(),
            byteBuffer.array()
        )
        return if (result == null || !result.startsWith(buildHeader(0x81.toByte()))) {
            null
        } else {
            // The reply, after its 5-byte header, gives the packet mtu in bytes 5 and 6, then
            // partition id and uuid in the next two pairs.
            val mtu = result.readUnsignedInt(5, 2)
            val partitionId = result.readUnsignedInt(7, 2)
            val uuid = result.readUnsignedInt(9, 2)
            SendFileInfoResult(mtu, partitionId, uuid)
        }
    }


    private suspend fun sendOtaConfig(otaConfig: ByteArray): Int? {
        LogHelper.log(Log.DEBUG, "sendOtaConfig  ${otaConfig.describeBytes()}")
        // The request is 0x86 followed by the 92-byte config, 93 bytes in all; only reply byte 1
        // is returned, and checkOTAConfig needs it to be 0x01.
        val byteBuffer = java.nio.ByteBuffer.allocate(1 + otaConfig.size)
        byteBuffer.put(0x86.toByte()).put(otaConfig)
        byteBuffer.rewind()
        val result = otaDevice?.sendCommand(
            0x87.toByte(),
            byteBuffer.array()
        )
        return result?.unsignedByteOrNull(1)
    }

    private suspend fun startOta(otaData: List<List<ByteArray>>, index: Int, callback: (Int) -> Unit): Int? {
        LogHelper.log(Log.ERROR, "startOta startCount:$index") // 已完成的包序号
        // Reports the skipped blocks first, so a resumed transfer does not start from zero.
        callback(index)
        for (i in index until otaData.size) {
            LogHelper.log(Log.ERROR, "startOta $i/${otaData.size}")
            val dataList = otaData[i]
            for (j in dataList.indices) {
                val data = dataList[j]
                val ok = syncSendOta(data)
                LogHelper.log(Log.DEBUG, "sendOta $j/${dataList.size}  index:$i $ok")
                // The first failed packet aborts the whole transfer; blocks already sent are not
                // repeated here.
                if (!ok) {
                    return null
                }
            }
            callback(i+1)
            otaDevice?.notifyProgress()
        }
        // After the last block, 0x88 asks the device for a final status; startOTASend accepts only
        // 0x01.
        val result = otaDevice?.sendCommand(
            0x84.toByte(),
            byteArrayOf(0x88.toByte())
        )
        return result?.unsignedByteOrNull(1)
    }

    /**
     * 首字节 0x82 为分块 CRC 包，0x85 为 OTA 数据包
     */
    private suspend fun syncSendOta(
        ota: ByteArray
    ): Boolean {
        val first = ota.getOrNull(0)
        // CRC packets succeed only on a 0x01 status in reply byte 1. Data packets succeed when the
        // reply is exactly one byte. Any other first byte fails.
        return if (first == 0x82.toByte()) {
            val result = otaDevice?.sendCommand(0x83.toByte(), ota)
            result?.unsignedByteOrNull(1) == 0x01
        } else if (first == 0x85.toByte()) {
            val result = otaDevice?.sendCommand(0x8B.toByte(), ota)
            result?.size == 1
        } else {
            false
        }
    }

    private suspend fun sendOverwritingConfirm(): Int? {
        val result = otaDevice?.sendCommand(
            0x93.toByte(),
            buildHeader(0x92.toByte())
        )
        return result?.unsignedByteOrNull(1)
    }

    /**
     * Five bytes: the command byte followed by the four tag bytes.
     */
    private fun buildHeader(first: Byte): ByteArray {
        return ByteArray(5) { index ->
            if (index == 0) first else tagBytes[index - 1]
        }
    }
}
