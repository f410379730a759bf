/*
 * Runs a firmware update over an OtaDevice connection as a fixed series of request/reply steps,
 * each stopping the update when it fails. process() checks the version, then the device status,
 * then the resume point (backed by a stored MD5 and code record), then sends the file length and
 * CRC, then a 92-byte config. After that it streams the file in batches of blocks, each batch
 * closed by a CRC frame, and finally confirms the overwrite and disconnects. Most command frames
 * start with a command byte and the shared four-byte tag. setOTADevice must be called before
 * process(), and sendProcess is updated as batches complete.
 */
package firmware2

import android.util.Log
import app.data.DatabaseRegistry
import app.text.describeBytes
import app.text.longToIntBytes
import app.text.readUnsignedInt
import app.text.startsWith
import app.text.unsignedByteOrNull
import app.util.LogHelper
import app.util2.FirmwareFile
import com.taltato.dalnerel.core.protocol.entity.BaseFirmwareVersion
import com.taltato.ota.entity.OTAProcess
import com.taltato.ota.entity.ResumeOtaResult
import com.taltato.ota.entity.SendFileInfoResult
import ota.OtaDevice
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.CRC32

/**
 * process() runs the private steps in a fixed order and returns false at the first step that
 * yields null or false.
 */
class DalnerelOTAProcess : OTAProcess() {
    /**
     * Stays null until setOTADevice; every send goes through ?., so with no device the first step
     * gets null and process() returns false.
     */
    private var device: OtaDevice? = null

    /**
     * Holds the number of batches sent so far, not bytes, until a successful run sets it to 100.
     */
    override var sendProcess = 0

    /**
     * True only when byte 1 of the status reply equals 1; a missing reply gives null and so false.
     */
    private suspend fun applyImg(): Boolean {
        val result = queryDeviceStatus()
        LogHelper.log(Log.DEBUG, "result:$result")
        return result == 0x01
    }

    private suspend fun queryDeviceStatus(): Int? {
        // Sent under command byte 0x91 with a two-byte payload; byte 1 of the reply is read as the
        // status.
        val replyBool = device?.sendCommand(0x91.toByte(), byteArrayOf(
            0x90.toByte(), 0x00
        ))
        return replyBool
            ?.unsignedByteOrNull(1)
    }

    //Step2 断点检查
    private suspend fun checkBreakPoint(): Int? {
        // Falls back to an empty address when there is no device.
        val address = device?.address?:""

        val resume =
            DatabaseRegistry.instance.deviceDao.findByAddress(address)?.first()
        // Hashes the file read with a null alignment argument, as checkOTAConfig does, while the
        // length, CRC and streamed data use 256.
        val fileData = FirmwareFile.readFileDataAligned(null) ?: byteArrayOf()
        val fileMd5 = MessageDigest.getInstance("MD5").digest(fileData).joinToString("") { String.format("%02x", it) }
        LogHelper.log(Log.DEBUG, "resume  md5:$fileMd5   resume.md5:${resume?.fileMD5}")
        // Stored codes are reused only when the stored MD5 matches the current file; otherwise
        // null is passed, and the request then carries 32 zero bytes.
        val codes = if (resume?.fileMD5 == fileMd5) resume.getCodesBytes() else null
        LogHelper.log(Log.DEBUG, "resume:$resume md5:$fileMd5 codes:${codes?.describeBytes()}")
        val resumeOtaResult = sendBreakPointCheckReq(codes)
        LogHelper.log(Log.DEBUG, "resumeOtaResult:${resumeOtaResult}" + ",index:${resumeOtaResult?.result}")
        // Saves the current MD5 and the device's 32 returned bytes, joined with commas, so a later
        // run on the same file can resume.
        if (resumeOtaResult != null) {
            DatabaseRegistry.instance.deviceDao.findByAddress(device?.address?:"")?.first()
                ?.apply {
                    fileMD5 = fileMd5
                    this.codes = resumeOtaResult.random.joinToString(",")
                    DatabaseRegistry.instance.deviceDao.update(this)
                }
        }
        // The device's result is later divided by the batch size in startOTASend, so it is treated
        // as a byte offset to resume from.
        return resumeOtaResult?.result
    }

    //Step3 FileInfo
    private suspend fun checkFileInfo(): SendFileInfoResult? {
        // Length and CRC come from the 256-aligned data, which is the same data startOTASend
        // streams.
        val fileInfo = getFileLengthAndCrc()
        if (fileInfo == null) {
            LogHelper.log(Log.ERROR, "fileInfo is null")
            return null
        }
        val sendFileInfoResult = sendFileInfo(fileInfo.first, fileInfo.second)
        LogHelper.log(Log.DEBUG, "sendFileInfoResult:" + sendFileInfoResult)
        return sendFileInfoResult
    }

    private suspend fun checkOTAConfig(): Boolean {
        val fileData = FirmwareFile.readFileDataAligned(null)
        val otaConfig = if (fileData == null) {
            null
        } else {
            // The config is 92 bytes: CRC32 of bytes 0..87 goes little-endian into 88..91, and
            // unset bytes stay zero.
            val dataSize = fileData.size
            val capa = ByteArray(92)
            // Points at the last four bytes of the file, of which only the first three are copied;
            // a file shorter than four bytes makes these reads throw.
            val readFrom = dataSize - 4
            LogHelper.log(Log.DEBUG, "obtainOtaConfig dataSize:$dataSize" + " $readFrom")
            capa[0] = 0x58
            capa[1] = 0x00
            capa[2] = 0x00
            capa[3] = 0x00
            capa[4] = fileData[readFrom]
            capa[5] = fileData[readFrom + 1]
            capa[6] = fileData[readFrom + 2]
            capa[8] = 0x00
            val crc32 = CRC32()
            crc32.update(capa, 0, 88)
            val crc32Value = crc32.value
            capa[88] = crc32Value.toByte()
            capa[89] = (crc32Value shr 8).toByte()
            capa[90] = (crc32Value shr 16).toByte()
            capa[91] = (crc32Value shr 24).toByte()
            capa
        }
        if (otaConfig == null) {
            LogHelper.log(Log.ERROR, "otaConfig is null")
            return false
        }
        val otaConfigResult = sendOtaConfig(otaConfig)
        LogHelper.log(Log.DEBUG, "sendOtaConfigResult:" + otaConfigResult)
        // Succeeds only when byte 1 of the reply equals 1.
        return otaConfigResult == 1
    }

    private suspend fun checkVersion(): Boolean {
        val currentVersion = getCurrentVersion()
        LogHelper.log(Log.DEBUG, "version:" + currentVersion)
        // Only checks that a version could be parsed; its value is not compared with anything.
        return currentVersion != null
    }

    private suspend fun getCurrentVersion(): BaseFirmwareVersion? {
        // 13 bytes hold a 5-byte header, a 4-byte length and a 4-byte CRC; with no file the last
        // eight bytes stay zero.
        val buffer = ByteBuffer.allocate(13)
        buffer.put(buildHeader(0x8e.toByte()))
        val fileInfo = getFileLengthAndCrc()
        if (fileInfo != null) {
            buffer.put(fileInfo.first.longToIntBytes())
        }

        if (fileInfo != null) {
            //crc32值
            buffer.put(fileInfo.second.longToIntBytes())
        }

        // Send command
        val replyBool = device?.sendCommand(0x8f.toByte(), buffer.array())

        // The reply must echo the 0x8f command byte and the tag before byte 5 is read.
        if (replyBool == null || !replyBool.startsWith(buildHeader(0x8f.toByte()))) {
            return null
        }

        // Parse the response
        return when (replyBool.unsignedByteOrNull(5)) {
            0 -> {
                BaseFirmwareVersion.create(replyBool.copyOfRange(6, replyBool.size))
            }

            1 -> {
                LogHelper.log(Log.ERROR, "Not Support TYPE_CONNECT_LEFT")
                null
            }

            2 -> {
                LogHelper.log(Log.ERROR, "Not Support TYPE_CONNECT_RIGHT")
                null
            }

            else -> null
        }
    }

    /**
     * The pair is (size after 256 alignment, CRC32 over all of it).
     */
    private fun getFileLengthAndCrc(): Pair<Long, Long>? {
        val fileData = FirmwareFile.readFileDataAligned(256)
        if (fileData == null) {
            return null
        }

        val crc32 = CRC32()
        crc32.update(fileData, 0, fileData.size)
        return fileData.size.toLong() to crc32.value
    }

    /**
     * Disconnects whatever the confirmation reply is, and returns 0 when there is no reply.
     */
    private suspend fun confirmOverwritingAndDisconnect(): Int {
        val overwritingConfirm = sendOverwritingConfirm()
        LogHelper.log(Log.DEBUG, "overwritingConfirmResult:" + overwritingConfirm)
        device?.disconnect()
        return overwritingConfirm ?: 0
    }


    /**
     * Sends a breakpoint check request to the device.
     *
     * @param codes Optional byte array containing the codes for the breakpoint check.
     * @return the ResumeOtaResult parsed from the device's reply,
     *  or null if there is no device or no reply.
     */
    private suspend fun sendBreakPointCheckReq(codes: ByteArray?): ResumeOtaResult? {

        // Frame layout: byte 0 is 0x8c, bytes 1..4 the tag, 5..36 the codes, 37..40 default32, and
        // 41..44 a CRC over bytes 5..40.
        LogHelper.log(Log.DEBUG, "resume sendBreakPointCheckReq ${codes?.describeBytes()}")

        // 创建一个包含 45 个字节的缓冲区
        val buffer = ByteBuffer.allocate(45)

        // 1. 写入固定的头部信息
        buffer.put(0x8c.toByte()).put(tag)

        // 2. 写入 32 字节的 codes，处理数组越界情况
        for (i in 0 until 32) {
            buffer.put(codes?.getOrNull(i) ?: 0.toByte()) // 如果越界，则填充 0
        }

        // 3. 写入 default32 中的 4 个字节
        buffer.put(default32)

        // 重置 position 到 5，以便后续操作
        buffer.rewind()
        buffer.position(5)

        // 4. 计算 CRC32 校验值
        val dataForCrc = ByteArray(36) // 从 position 5 到 40 的数据用于计算 CRC
        buffer.get(dataForCrc) // 此时 position 移到 41
        val crc32 = CRC32()
        crc32.update(dataForCrc, 0, dataForCrc.size) // 计算 CRC32
        // 将 CRC 值放入 buffer 的最后 4 个字节
        buffer.put(crc32.value.longToIntBytes())
        // 重置 position 到 0
        buffer.rewind()

        // 发送命令并等待响应
        val replyBool = device?.sendCommand(0x8d.toByte(), buffer.array())
        // A reply shorter than 37 bytes gives null.
        return replyBool
            ?.takeIf { it.size >= 37 }
            ?.let {
                LogHelper.log(Log.DEBUG, "resume   response:${it.describeBytes()}")
                ResumeOtaResult(it.readUnsignedInt(1, 4), it.copyOfRange(5, 37))
            }
    }

    private suspend fun sendFileInfo(fileLength: Long, crc32Value: Long): SendFileInfoResult? {
        LogHelper.log(Log.DEBUG, "sendFileInfo $fileLength $crc32Value")
        // 13 bytes hold the command byte, the tag, the length and the CRC.
        val buffer = ByteBuffer.allocate(13)
        buffer.put(0x80.toByte()).put(tag)
        buffer.put(fileLength.longToIntBytes()).put(crc32Value.longToIntBytes())
        buffer.rewind()

        val replyBool = device?.sendCommand(0x81.toByte(), buffer.array())
        // The reply must echo 0x81 and the tag; it then gives three two-byte values at bytes 5, 7
        // and 9.
        if (replyBool == null || !replyBool.startsWith(buildHeader(0x81.toByte()))) {
            return null
        }
        // Parsing
        val mtu = replyBool.readUnsignedInt(5, 2)
        val otaServiceVersion = replyBool.readUnsignedInt(7, 2)
        val address = replyBool.readUnsignedInt(9, 2)
        return SendFileInfoResult(mtu, otaServiceVersion, address)
    }

    private suspend fun sendOtaConfig(otaConfig: ByteArray): Int? {
        LogHelper.log(Log.DEBUG, "sendOtaConfig  ${otaConfig.describeBytes()}")
        // Prefixing 0x86 makes the 92-byte config a 93-byte frame.
        val buffer = ByteBuffer.allocate(otaConfig.size + 1)
        buffer.put(0x86.toByte()).put(otaConfig)
        buffer.rewind()
        return device?.sendCommand(0x87.toByte(), buffer.array())
            ?.let {
                // ota 状态
                return it.unsignedByteOrNull(1)
            }
    }

    private suspend fun sendOverwritingConfirm(): Int? {
        val header = 0x93
        // The payload is the 0x92 header with the tag, sent under command byte 0x93; byte 1 of the
        // reply is the result.
        return device?.sendCommand(header.toByte(), buildHeader(0x92.toByte()))
            ?.unsignedByteOrNull(1)
    }

    /**
     * Splits the file into batches of blocks and sends them from the resume point; on success it
     * notifies and confirms the overwrite.
     */
    private suspend fun startOTASend(result: SendFileInfoResult, startCount: Int): Boolean {
        val mtu = result.mtu

        // 读取文件数据并分块
        val listAndSize = FirmwareFile.readFileDataAligned(256).let { fileData ->
            if (fileData == null) return@let null
            // 计算块大小和块个数
            val imageSize = fileData.size
            // An mtu from 1 to 660 is used as is, and anything else becomes 661. One byte per
            // block is kept for the 0x85 prefix, so blocks carry at most 660 bytes, or the whole
            // image if it is smaller.
            val defMtu = if (mtu in 1 until 661) mtu else 661
            var blockSize =
                if (imageSize == 0 || imageSize >= defMtu - 1) defMtu - 1 else imageSize
            val blockCount = (imageSize + blockSize - 1) / blockSize
            // Example: a 1,048,576-byte image gives 10485, which is rounded up to the next
            // multiple of 256, 10496. That makes 100 batches, the last one 9472 bytes.
            var batchSize = imageSize / 100
            // When the value is already a multiple of 256, a full 256 is still added.
            batchSize = when (imageSize) {
                in 0..255 -> imageSize // 当文件大小小于或等于255时，直接设置为imageSize
                else -> ((batchSize) + (256 - (batchSize % 256)))
            }
            // Batches never go below 4096 bytes; an empty image gives 0 batches, and the method
            // then returns false.
            if (batchSize < 4096) batchSize = 4096
            val crcCount = (imageSize + batchSize - 1) / batchSize

            // 初始化列表，用于存储数据切片
            val slices = ArrayList<MutableList<ByteArray>>()
            LogHelper.log(
                Log.DEBUG,
                "imageSize = $imageSize onePercentBytes = $batchSize crc total Count $crcCount"
            )
            LogHelper.log(
                Log.DEBUG,
                "new profile: $imageSize $blockCount $batchSize $crcCount"
            )
            // 分批读取文件并添加到slices列表中
            var offset = 0
            repeat(crcCount) {
                if (blockSize == 0) LogHelper.log(Log.ERROR, ">>")
                // In the example, each batch of 10496 bytes takes 16 blocks, the last holding 596
                // bytes, so batches end exactly on batch boundaries.
                val countPerSlice = (batchSize + blockSize - 1) / blockSize
                val currentBatchSize =
                    if (crcCount - 1 == it) imageSize - offset else batchSize
                // The last batch takes only the rest of the file: 9472 bytes make 15 blocks, the
                // last holding 232 bytes.
                val sliceBlockCount =
                    if (crcCount - 1 == it) ((currentBatchSize + blockSize - 1) / blockSize) else countPerSlice
                val slice = mutableListOf<ByteArray>()
                slices.add(slice)
                // 将文件内容分割成较小的blocks
                repeat(sliceBlockCount) {
                    // 如果是最后一块，调整blockSize以适应剩余的数据
                    val currentBlockSize =
                        if (it == sliceBlockCount - 1 && currentBatchSize % blockSize != 0) currentBatchSize % blockSize else blockSize
                    val block = ByteArray(currentBlockSize + 1)
                    block[0] = 0x85.toByte()
                    fileData.copyInto(block, 1, offset, offset + currentBlockSize)
                    slice.add(block)
                    offset += currentBlockSize
                }
                // 添加CRC
                val crc32 = CRC32()
                // The CRC covers only this batch, which starts at offset minus its size.
                crc32.update(fileData, offset - currentBatchSize, currentBatchSize)
                val crc = crc32.value
                // The CRC frame carries the tag and the CRC low byte first, and is sent as the
                // last entry of its batch.
                slice.add(
                    byteArrayOf(
                        0x82.toByte(),
                        tag[0],
                        tag[1],
                        tag[2],
                        tag[3],
                        crc.toByte(),
                        (crc shr 8).toByte(),
                        (crc shr 16).toByte(),
                        (crc shr 24).toByte()
                    )
                )
            }
            return@let batchSize to slices
        }
        // 获取切片列表 和每批数据大小
        val slices: List<List<ByteArray>>? = listAndSize?.second
        val onePercent = listAndSize?.first ?: 0

        if (listAndSize == null || slices.isNullOrEmpty() || onePercent == 0) {
            return false
        }

        // Integer division floors, so a resume offset inside a batch resends that whole batch; for
        // example 25000 / 10496 gives 2.
        val startIndex = startCount / onePercent
        LogHelper.log(
            Log.DEBUG,
            "otaData start. startCount:${startIndex}" + "(${startCount}/$onePercent)"
        )

        val otaResult = startOta(slices, startIndex, onProcessChanged = {
            sendProcess = it
        })
        LogHelper.log(Log.DEBUG, "otaResult:$otaResult" )
        // A null result, from a failed block or a missing final reply, is handled like any value
        // other than 1.
        if (otaResult != 1) {
            device?.notifyCancelled()
            return false
        } else {
            sendProcess =100
            device?.notifySuccess()
        }

        //更新替换
        device?.notifyProgress()
        // Runs only after a successful send, and its disconnect ends the session.
        confirmOverwritingAndDisconnect()
        return true
    }

    /**
     * Sends each batch from startCount onward and reports i + 1 after each one. It returns null at
     * the first rejected frame, or byte 1 of the reply to the final 0x88 command. If startCount is
     * past the last batch, only the final command is sent.
     */
    private suspend fun startOta(pages: List<List<ByteArray>>, startCount: Int,onProcessChanged: (process: Int) -> Unit): Int? {
        LogHelper.log(Log.ERROR, "startOta startCount:$startCount")
        onProcessChanged(startCount)
        for (i in startCount until pages.size) {
            LogHelper.log(Log.DEBUG, "startOta $i/${pages.size}")
            val blocks = pages[i]
            for ((index, ota) in blocks.withIndex()) {
                val sendOta = syncSendOta(ota)
                LogHelper.log(
                    Log.DEBUG, "sendOta $index/${blocks.size}" + "  " +
                            "index:${i} $sendOta"
                )
                if (!sendOta) {
                    return null
                }
            }
            onProcessChanged(i + 1)
            device?.notifyProgress()
        }
        val header = 0x84
        val response =
            device?.sendCommand(
                header.toByte(),
                byteArrayOf(
                    0x88.toByte()
                )
            )
        return response
            ?.unsignedByteOrNull(1)
    }

    /**
     * The order matters: the breakpoint result becomes the start offset, and the file-info reply
     * supplies the mtu used to size blocks.
     */
    override suspend fun process(): Boolean {
        //version检查
        if (!checkVersion()) {
            return false
        }
        // ota 镜像
        if (!applyImg()) {
            return false
        }
        // 断点检测
        val breakPointResult = checkBreakPoint()
        if (breakPointResult == null) {
            return false
        }
        // fileInfo
        val fileInfoResult = checkFileInfo()

        if (fileInfoResult == null) {
            return false
        }
        // ota config
        if (!checkOTAConfig()) {
            return false
        }
        // start ota send data
        return startOTASend(fileInfoResult, breakPointResult)
    }

    /**
     * Data blocks go under 0x8b and are accepted when the reply is exactly one byte long. CRC
     * frames go under 0x83 and are accepted when byte 1 equals 1. Any other first byte is
     * rejected.
     */
    private suspend fun syncSendOta(fileBytes: ByteArray): Boolean {
        when (fileBytes.getOrNull(0)) {
            0x82.toByte() -> {
                val reply =
                    device?.sendCommand(0x83.toByte(), fileBytes)
                        ?: return false
                return reply.unsignedByteOrNull(1) == 1
            }

            0x85.toByte() -> {
                val reply =
                    device?.sendCommand(0x8b.toByte(), fileBytes)
                        ?: return false
                return reply.size == 1
            }

            else -> {
                return false
            }
        }
    }

    /**
     * A fixed UUID, parsed again on each access.
     */
    override val sppUUID: UUID
        get() = UUID.fromString("66666666-6666-6666-6666-666666666666")


    // 构建命令头：命令字节后接 tag
    private fun buildHeader(byte: Byte): ByteArray {
        // Index 0 holds the command byte and indexes 1..4 hold the tag.
        return ByteArray(5) {
            if (it == 0) byte else tag[it - 1]
        }
    }

    companion object {
        /**
         * Shared four bytes placed after the command byte in most frames and expected in echoed
         * reply headers.
         */
        private val tag = byteArrayOf('B'.code.toByte(), 'E'.code.toByte(), 'S'.code.toByte(), 'T'.code.toByte())
        /**
         * Fixed bytes that follow the codes in the resume request and are included in its CRC.
         */
        private val default32 = byteArrayOf(0x01, 0x02, 0x03, 0x04)
    }

    /**
     * Must run before process(), because every step reads this device.
     */
    override fun setOTADevice(device: OtaDevice) {
       this.device = device
    }
}
