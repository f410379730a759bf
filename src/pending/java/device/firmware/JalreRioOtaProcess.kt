/*
 * Runs a firmware update over an OtaDevice link as a fixed series of request/response steps,
 * followed by a chunked data transfer. process() calls the steps in order and returns false at the
 * first one that fails: protocol version, user setting, version read, upgrade type, random
 * request, apply-image, breakpoint check, file info and config. The breakpoint offset and the mtu
 * from the file-info reply then feed startOTASend. That method splits the firmware into 32768-byte
 * segments of framed packets, and startOta sends them from the resume segment onward with retries,
 * then sends an end command and, on success, an overwriting confirm. A single progress field is
 * written by startOta's callback and read through sendProcess; setOTADevice must be called before
 * process because most senders return null or false without a device.
 */
package device.firmware

import android.util.Log
import app.text.describeBytes
import app.text.longToIntBytes
import app.text.readUnsignedInt
import app.text.startsWith
import app.text.unsignedByteOrNull
import app.util.LogHelper
import app.util2.FirmwareFile
import com.taltato.ear.two.core.protocol.entity.BaseFirmwareVersion
import com.taltato.ota.entity.OTAProcess
import com.taltato.ota.entity.ResumeOtaResult
import com.taltato.ota.entity.SendFileInfoResult
import kotlinx.coroutines.delay
import ota.OtaDevice
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.zip.CRC32

class JalreRioOtaProcess : OTAProcess() {
    /**
     * Stays null until setOTADevice is called; every command goes through it.
     */
    private var otaDevice: OtaDevice? = null
    /**
     * Holds the starting segment index, then a segment-based percentage during sending, and 100
     * after a successful end.
     */
    private var progress = 0

    /**
     * 读取断点续传信息
     */
    private suspend fun checkBreakPoint(): Int? {
        val address = otaDevice?.getAddress2() ?: ""
        val resume = DeviceFirmwareHelper.findFirmware(address)
        // The aligned file data, or an empty array when unavailable; its MD5 identifies which file
        // the stored resume codes belong to.
        val data = FirmwareFile.readFileDataAligned(null) ?: ByteArray(0)
        // Lowercase hex, two digits per digest byte, so the result can be compared with the stored
        // string.
        val fileMD5 = MessageDigest.getInstance("").digest(data).joinToString("") { "%02x".format(it) }
        LogHelper.log(Log.DEBUG, "resume  md5:$fileMD5   resume.md5:" + resume?.getFileMD5())
        //MD5 不匹配时断点续传数据无效
        val codeBytes: ByteArray? = if (resume?.fileMD5 == fileMD5) {
            resume?.codesBytes
        } else {
            null
        }
        LogHelper.log(Log.DEBUG, "resume:$resume$fileMD5 codes:${codeBytes?.let { it.describeBytes() }}")
        val resumeOtaResult = sendBreakPointCheckReq(codeBytes)
        LogHelper.log(Log.DEBUG, "resumeOtaResult:$resumeOtaResult,index:${resumeOtaResult?.result}")
        // Any reply is persisted: the current MD5 and the device's 32 random bytes, joined as
        // signed decimal values such as "-1,12,...", so a later run can resume.
        resumeOtaResult?.let {
            val bleDeviceId = otaDevice?.getAddress2() ?: ""
            val codes = it.random
            val updateItem = DeviceFirmwareHelper.findFirmware(bleDeviceId)
            updateItem?.fileMD5 = fileMD5
            updateItem?.codes = codes.joinToString(separator = ",")
            LogHelper.log(Log.DEBUG, "resume  md5:$fileMD5 :code  ${updateItem?.codes}")
            updateItem?.let { firmware -> DeviceFirmwareHelper.firmwareDao.update(firmware) }
            val updateItem1 = DeviceFirmwareHelper.findFirmware(otaDevice?.getAddress2() ?: "")
            LogHelper.log(Log.DEBUG, "resume  updateItem:$updateItem1${updateItem1?.getFileMD5()}")
        }
        // A byte offset into the file; startOTASend divides it by 32768 to get a segment index,
        // and null aborts process.
        return resumeOtaResult?.result
    }

    /**
     * 获取升级文件信息,校验信息，可协商 ota 升级过程中的分段数据大小
     */
    private suspend fun checkFileInfo(): SendFileInfoResult? {
        val data1 = FirmwareFile.readFileData()
        if (data1 == null) {
            LogHelper.log(Log.ERROR, "fileInfo is null")
            return null
        }
        // CRC32 over the whole unaligned file; the same bytes are later split into packets.
        val crc32 = CRC32()
        crc32.update(data1, 0, data1.size)
        val fileInfo = Pair(data1.size.toLong(), crc32.value)
        LogHelper.log(Log.INFO, "fileInfo:${fileInfo.first}  ${fileInfo.second}")
        // The reply carries the device's mtu, which sets the packet payload size.
        val sendFileInfoResult = sendFileInfo(fileInfo.first, fileInfo.second)
        LogHelper.log(Log.DEBUG, "sendFileInfoResult:$sendFileInfoResult")
        return sendFileInfoResult
    }

    /**
     * 生成并发送OTA升级文件配置，长度为92个字节
     */
    private suspend fun checkOTAConfig(): Boolean {
        // The config is derived from the aligned file, not the raw data used for file info and
        // packets.
        val otaData0 = FirmwareFile.readFileDataAligned(null)

        val otaConfig: ByteArray?

        if (otaData0 == null) {
            otaConfig = null
        } else {
            val dataSize = otaData0.size
            //文件末尾 4 个字节的起始位置
            val originLength = dataSize - 4
            LogHelper.log(Log.DEBUG, "obtainOtaConfig dataSize:$dataSize $originLength")
            // Layout is a 4-byte little-endian length of 88, then bytes 4–6 copied from the file's
            // trailing bytes, zeros up to 87, and a 4-byte CRC at 88–91.
            otaConfig = ByteArray(92)
            otaConfig[0] = 88
            otaConfig[1] = 0
            otaConfig[2] = 0
            otaConfig[3] = 0
            // Only the first three of the four trailing bytes are copied.
            otaConfig[4] = otaData0[originLength]
            otaConfig[5] = otaData0[originLength + 1]
            otaConfig[6] = otaData0[originLength + 2]
            otaConfig[8] = 0
            //前 88 个字节的 crc32，小端写入末尾
            val crc321 = CRC32()
            crc321.update(otaConfig, 0, 88)
            val value = crc321.value
            // Little-endian, so a CRC of 0x11223344 is stored as 44 33 22 11.
            otaConfig[88] = value.toByte()
            otaConfig[89] = (value shr 8).toByte()
            otaConfig[90] = (value shr 16).toByte()
            otaConfig[91] = (value shr 24).toByte()
        }
        if (otaConfig == null) {
            LogHelper.log(Log.ERROR, "otaConfig is null")
            return false
        }
        val sendOtaConfigResult = sendOtaConfig(otaConfig)
        LogHelper.log(Log.DEBUG, "sendOtaConfigResult:$sendOtaConfigResult")
        // Only a status of exactly 1 counts as accepted.
        return sendOtaConfigResult == 1
    }

    /**
     * 检查能否读取耳机当前版本
     */
    private suspend fun checkVersion(): Boolean {
        val version = getCurrentVersion()
        LogHelper.log(Log.DEBUG, "version:$version")
        // Succeeds whenever a version object is produced, whatever its value.
        return version != null
    }

    /**
     * 获取耳机当前固件版本
     */
    protected suspend fun getCurrentVersion(): BaseFirmwareVersion? {
        val device = otaDevice
        if (device == null) {
            return null
        } else {
            // Positions not written by the puts stay zero in the 9-byte request.
            val buffer = ByteBuffer.allocate(9)
            buffer.put(TWS_TO_PHONE_OTA_GET_VERSION)
            buffer.put(versionHead)
            buffer.put(versionTail)
            val response = device.sendCommand(PHONE_TO_TWS_OTA_GET_VERSION, buffer.array())
            // A reply is accepted only if its first byte is the version reply opcode.
            if (response == null || !response.startsWith(byteArrayOf(PHONE_TO_TWS_OTA_GET_VERSION))) {
                return null
            } else {
                // Byte 9 is the connection type; a reply too short to have it yields null.
                return when (response.unsignedByteOrNull(9) ?: return null) {
                    TYPE_CONNECT_BOTH -> {
                        // Only a both-sides connection yields a version, parsed from byte 10 to
                        // the end.
                        BaseFirmwareVersion.create(response.copyOfRange(10, response.size))
                    }

                    TYPE_CONNECT_LEFT -> {
                        LogHelper.log(Log.ERROR, "Not Support TYPE_CONNECT_LEFT")
                        null
                    }

                    TYPE_CONNECT_RIGHT -> {
                        LogHelper.log(Log.ERROR, "Not Support TYPE_CONNECT_RIGHT")
                        null
                    }

                    else -> null
                }
            }
        }
    }

    /**
     * 协议版本确认
     */
    private suspend fun getOTAProtocolVersion(): Boolean {
        // Any readable byte 1 counts as success; its value is not checked.
        return getProtocolVersion() != null
    }

    /**
     * 获取OTA协议版本
     */
    private suspend fun getProtocolVersion(): Int? {
        val buffer = ByteBuffer.allocate(9)
        buffer.put(TWS_TO_PHONE_OTA_GET_PROTOCOL_VERSION)
        buffer.put(protocolHead)
        buffer.put(versionFlags)
        val device = otaDevice ?: return null
        val response = device.sendCommand(PHONE_TO_TWS_OTA_GET_PROTOCOL_VERSION, buffer.array()) ?: return null

        // Null if the reply is shorter than 2 bytes.
        return response.unsignedByteOrNull(1)
    }

    /**
     * 获取耳机端的 Random ID
     */
    private suspend fun getRandomID(): Boolean {
        return getRandom() != null
    }

    /**
     * 请求获取 Random ID，不等待响应，发送后延迟 500ms
     */
    private suspend fun getRandom(): Int? {
        val buffer = ByteBuffer.allocate(5)
        buffer.put(TWS_TO_PHONE_OTA_GET_RANDOM)
        buffer.put(randomHead)
        // Sent without reading a reply; the fixed delay stands in for the response.
        otaDevice?.send(buffer.array())

        delay(500)
        // Always 1, so getRandomID reports success unless an exception is thrown.
        return 1
    }

    /**
     * 耳机版本升级前的用户设置
     */
    private suspend fun setOTAUser(): Boolean {
        val setUser = setUser()
        return setUser == 1
    }

    /**
     * 设置OTA用户
     */
    private suspend fun setUser(): Int? {
        val buffer = ByteBuffer.allocate(6)
        buffer.put(TWS_TO_PHONE_OTA_SET_USER)
        buffer.put(byteArrayOf())
        // Trailing flag byte of the set-user request.
        buffer.put(1)
        val device = otaDevice ?: return null
        val response = device.sendCommand(PHONE_TO_TWS_OTA_SET_USER, buffer.array()) ?: return null

        // Status at byte 5; setOTAUser requires it to equal 1.
        return response.unsignedByteOrNull(5)
    }

    /**
     * 升级方式（upgrade type）设定
     */
    private suspend fun setUpgradeType(): Boolean {
        val setUpgrade = setUpgrade()
        return setUpgrade != null
    }

    /**
     * 设置OTA的升级方式，不等待响应，发送后延迟 500ms
     */
    private suspend fun setUpgrade(): Int? {
        val device = otaDevice

        val buffer = ByteBuffer.allocate(6)
        buffer.put(TWS_TO_PHONE_OTA_SET_UPGRADE_TYPE)
        buffer.put(upgradeHead)
        buffer.put(1)

        // Fire-and-forget, like getRandom; a missing device still reaches the delay.
        device?.send(buffer.array())

        delay(500)
        // Always 1, so setUpgradeType always reports success.
        return 1
    }

    /**
     * 执行耳机升级前的apply_img操作
     */
    private suspend fun applyImg(): Boolean {
        val result = sendApplyImg()
        LogHelper.log(Log.DEBUG, "result:$result")

        return result == 1
    }

    /**
     * apply_img 升级协议命令
     */
    private suspend fun sendApplyImg(): Int? {
        val buffer = ByteBuffer.allocate(6)
        buffer.put(TWS_TO_PHONE_OTA_APPLY_IMG)
        buffer.put(applyHead)
        buffer.put(0x00.toByte())

        // Null when there is no device, no reply, or a reply without byte 5; applyImg accepts only
        // 1.
        return otaDevice?.sendCommand(
            PHONE_TO_TWS_OTA_APPLY_IMG,
            buffer.array()
        )?.let { it.unsignedByteOrNull(5) }
    }

    /**
     * 发送断点续传确认信息
     * @param codeBytes ByteArray?
     * @return ResumeOtaResult?
     */
    private suspend fun sendBreakPointCheckReq(codeBytes: ByteArray?): ResumeOtaResult? {
        LogHelper.log(Log.DEBUG, "resume sendBreakPointCheckReq ${codeBytes?.let { it.describeBytes() }}")
        // A 49-byte frame: header, 32 resume-code bytes, the fixed 4-byte suffix and a 4-byte CRC.
        val buffer = ByteBuffer.allocate(49)
        buffer.put(TWS_TO_PHONE_OTA_BREAKPOINT_REQUEST)
        buffer.put(breakPointHead)
        buffer.put(breakPointTail)

        // Missing or short codes are padded with zeros to exactly 32 bytes.
        repeat(32) {
            buffer.put(codeBytes?.getOrNull(it) ?: 0.toByte())
        }
        buffer.put(fixedSuffix)
        buffer.rewind()
        // After reading 36 bytes from offset 9 the position is 45, so the CRC of those bytes fills
        // bytes 45–48.
        buffer.position(9)
        val byteArray = ByteArray(36)
        buffer.get(byteArray)

        val crC32 = CRC32()
        crC32.update(byteArray, 0, byteArray.size)
        buffer.put(crC32.value.longToIntBytes())
        buffer.rewind()

        val data = otaDevice?.sendCommand(
            PHONE_TO_TWS_OTA_BREAKPOINT_REQUEST,
            buffer.array()
        )?.takeIf { it.size >= 9 + 32 } ?: return null

        LogHelper.log(Log.DEBUG, "resume   response:${data.describeBytes()}")
        return ResumeOtaResult(
            result = data.readUnsignedInt(5, 4),
            random = data.copyOfRange(9, 9 + 32)
        )
    }

    /**
     * 发送耳机OTA升级文件信息，包括文件crc32和文件字节长度
     * @param fileLength Long
     * @param fileCrc32 Long
     * @return SendFileInfoResult?
     */
    private suspend fun sendFileInfo(fileLength: Long, fileCrc32: Long): SendFileInfoResult? {
        LogHelper.log(Log.DEBUG, "sendFileInfo $fileLength $fileCrc32")
        // 17 bytes, ending with the file length and the CRC, each as 4 bytes.
        val buffer = ByteBuffer.allocate(17)
        buffer.put(TWS_TO_PHONE_OTA_FILE_INFO)
        buffer.put(fileInfoHead)
        buffer.put(fileInfoTail)
        buffer.put(fileLength.longToIntBytes())
        buffer.put(fileCrc32.longToIntBytes())
        buffer.rewind()
        val data = otaDevice?.sendCommand(
            PHONE_TO_TWS_OTA_FILE_INFO,
            buffer.array()
        ) ?: return null

        // Each field is read as 2 bytes, at offsets 9, 11 and 13; the mtu comes from bytes 13–14.
        return SendFileInfoResult(
            length = data.readUnsignedInt(9, 2),
            crc32 = data.readUnsignedInt(11, 2),
            mtu = data.readUnsignedInt(13, 2)
        )
    }

    /**
     * 发送耳机Ota配置信息
     * @param config ByteArray
     * @return Int?
     */
    private suspend fun sendOtaConfig(config: ByteArray): Int? {
        LogHelper.log(Log.DEBUG, "sendOtaConfig  ${config.describeBytes()}")
        val buffer = ByteBuffer.allocate(5 + config.size)
        // Only the low byte of the length is set, which covers the 92-byte config.
        val bytes = byteArrayOf(config.size.toByte(), 0, 0, 0)
        buffer.put(TWS_TO_PHONE_OTA_FILE_CONFIG)
        buffer.put(bytes)
        buffer.put(config)
        buffer.rewind()

        val data = otaDevice?.sendCommand(
            PHONE_TO_TWS_OTA_FILE_CONFIG,
            buffer.array()
        ) ?: return null
        // Status is byte 1 of the reply; checkOTAConfig needs 1.
        return data.unsignedByteOrNull(1)
    }

    /**
     * OTA升级完成后发送Overwriting Confirm命令
     * @return Int
     */
    private suspend fun overwritingConfirm(): Int {
        val result = sendOverwritingConfirm()
        LogHelper.log(Log.DEBUG, "overwritingConfirmResult:$result")
        // A missing reply maps to 0; the caller ignores the value.
        return result ?: 0
    }

    /**
     * 发送Overwriting Confirm命令
     * @return Int?
     */
    private suspend fun sendOverwritingConfirm(): Int? {
        val device = otaDevice ?: return null
        val buffer = ByteBuffer.allocate(9)
        buffer.put(TWS_TO_PHONE_OTA_OVERWRITING_CONFIRM)
        buffer.put(confirmHead)
        buffer.put(confirmTail)

        val response = device.sendCommand(PHONE_TO_TWS_OTA_OVERWRITING_CONFIRM, buffer.array()) ?: return null
        // Status at byte 5 of the reply.
        return response.unsignedByteOrNull(5)
    }

    /**
     * Read by the OTAProcess caller to report progress.
     */
    override val sendProcess: Int
        get() = progress

    override fun getSppUUID(): UUID {
        return UUID.fromString("")
    }

    override suspend fun process(): Boolean {
        // Each step must succeed before the next is sent; a failure stops the sequence with no
        // cleanup.
        var check = true
        check = getOTAProtocolVersion()
        if (!check) return false
        check = setOTAUser()
        if (!check) return false
        check = checkVersion()
        if (!check) return false
        check = setUpgradeType()
        if (!check) return false
        check = getRandomID()
        if (!check) return false
        check = applyImg()
        if (!check) return false
        // The breakpoint offset and file-info result are kept for startOTASend; a null from either
        // ends the update.
        val checkBreakPoint = checkBreakPoint() ?: return false
        val sendFileInfoResult = checkFileInfo() ?: return false
        check = checkOTAConfig()
        if (!check) return false
        return startOTASend(sendFileInfoResult, checkBreakPoint)
    }

    override fun setOTADevice(device: OtaDevice) {
        // Must happen before process; the device is replaced, not added.
        otaDevice = device
    }

    private suspend fun startOTASend(
        sendFileInfoResult: SendFileInfoResult,
        checkBreakPoint: Int
    ): Boolean {
        //耳机升级配置（mtu）
        var packetLength = sendFileInfoResult.mtu
        // Raw file bytes, the same data that checkFileInfo measured and hashed.
        val data = FirmwareFile.readFileData()
        var startCount = 0
        var offset = 0
        // Per-packet header size: one opcode byte plus a 4-byte payload length.
        val baseDataLength = 5
        var sumCrc = 0L
        //每段数据的长度
        val notifyLength = 32768
        // One inner list per 32768-byte segment; startOta sends and retries whole segments.
        val mutableList = mutableListOf<MutableList<ByteArray>>()
        if (data != null) {

            val dataSize = data.size

            //mtu 不在 [1,660] 范围内时按 661 处理
            if (packetLength !in 1..660) {
                packetLength = 661
            }
            //每个包的有效载荷长度，最大 660
            var packetLength2 = 660
            // Payload size: mtu 244 with 100000 bytes gives 244-5 = 239; a 100-byte file with mtu
            // 244 uses a single 100-byte payload; mtu 0 becomes 661, giving 656. The payload
            // therefore never exceeds 656 bytes. Empty data gives no segments and a false result.
            if (dataSize != 0 && dataSize < packetLength - baseDataLength) {
                packetLength2 = dataSize
            } else {
                packetLength -= baseDataLength
                if (packetLength <= 660) {
                    packetLength2 = packetLength
                }
            }

            //向上取整：总包数与总段数
            val numPacket = (dataSize + packetLength2 - 1) / packetLength2
            val count = (dataSize + notifyLength - 1) / notifyLength

            LogHelper.log(
                Log.DEBUG,
                "new profile: $dataSize $numPacket $notifyLength $count"
            )

            repeat(count) { i ->
                if (packetLength2 == 0) {
                    LogHelper.log(Log.ERROR, ">>")
                }

                // Full segments of 32768 bytes at 239 per packet need 138 packets, the last one
                // holding 32768 % 239 = 25 bytes.
                var sendLength: Int = notifyLength
                var numPacket2 = (sendLength + packetLength2 - 1) / packetLength2
                if (i == count - 1) {
                    //最后一段为剩余的数据
                    sendLength = dataSize - offset
                    // For 100000 bytes the last segment holds 100000 - 3*32768 = 1696 bytes: 8
                    // packets, the last with 1696 % 239 = 23 bytes.
                    numPacket2 = (sendLength + packetLength2 - 1) / packetLength2
                }
                // offset runs across segments, so the segment's start is saved for the CRC below.
                val segmentStart = offset
                val dataList = mutableListOf<ByteArray>()
                mutableList.add(dataList)
                repeat(numPacket2) {
                    var length = packetLength2
                    if (it == numPacket2 - 1 && sendLength % packetLength2 != 0) {
                        //最后一个包的剩余长度
                        length = sendLength % packetLength2
                    }
                    val dataArray = ByteArray(length + baseDataLength)
                    //[0] 控制头 0x85
                    dataArray[0] = PHONE_TO_TWS_OTA_PACKET
                    //[1,4] 有效数据的长度，小端
                    val lengthBuf = byteArrayOf(
                        (length and 0xFF).toByte(),
                        (length shr 8 and 0xFF).toByte(),
                        (length shr 16 and 0xFF).toByte(),
                        (length shr 24 and 0xFF).toByte()
                    )
                    System.arraycopy(lengthBuf, 0, dataArray, 1, lengthBuf.size)
                    //[5,...] 拷贝升级数据至有效载荷
                    System.arraycopy(data, offset, dataArray, baseDataLength, length)
                    dataList.add(dataArray)
                    // After all segments, offset equals dataSize.
                    offset += length
                }
                val crC32 = CRC32()
                crC32.update(data, segmentStart, sendLength)
                sumCrc = crC32.value
                //每段末尾追加一个数据包
                dataList.add(byteArrayOf())
            }
            // Still a byte offset here; it is converted to a segment index below.
            startCount = checkBreakPoint
        }

        if (mutableList.isEmpty()) {
            return false
        }
        //断点位置换算为起始段序号
        startCount /= notifyLength
        LogHelper.log(
            Log.DEBUG,
            "otaData start. startCount:${startCount}(${checkBreakPoint}/$notifyLength)"
        )

        // The callback is the only writer of progress during sending.
        val otaResult = startOta(mutableList, startCount) { index: Int ->
            progress = index
        }

        LogHelper.log(Log.DEBUG, "otaResult:$otaResult")

        // Only an end status of exactly 1 is success; anything else notifies cancellation.
        if (otaResult == null || otaResult != 1) {
            otaDevice?.notifyCancelled()
            return false
        } else {
            progress = 100
            otaDevice?.notifySuccess()
            // The confirm runs after the success notice, and its result does not change the return
            // value.
            overwritingConfirm()
            return true
        }
    }

    private suspend fun startOta(
        otaData: List<List<ByteArray>>,
        startCount: Int,
        onProgress: (Int) -> Unit,
    ): Int? {
        LogHelper.log(Log.ERROR, "startOta startCount:$startCount")
        // Progress starts at the segment index, not at a percentage.
        onProgress(startCount)
        for (i in startCount until otaData.size) {
            LogHelper.log(Log.ERROR, "startOta $i/${otaData.size}")
            var isSuccess: Int? = 0
            val arrayList = otaData[i]
            // A positive return means resend the whole segment with the higher retry count; 0
            // means done and null means abort.
            isSuccess = sendRetryData(arrayList, isSuccess, i)
            while (isSuccess != null && isSuccess > 0) {
                isSuccess = sendRetryData(arrayList, isSuccess, i)
            }
            if (isSuccess == null) {
                return null
            } else {
                // Uses the index before completion, so 4 segments report 0, 25, 50 and 75; the 100
                // is set by startOTASend.
                val ip = i * 100 / otaData.size
                onProgress(ip)
                otaDevice?.notifyProgress()
            }
        }

        // The end command has an empty payload, and its status is read from byte 5.
        val response = otaDevice?.sendCommand(
            PHONE_TO_TWS_OTA_END,
            byteArrayOf()
        ) ?: return null
        val result = response.unsignedByteOrNull(5)
        return result
    }

    /**
     * 发送一段数据，返回 0 表示成功，大于 0 表示需要重试的次数，null 表示失败
     */
    private suspend fun sendRetryData(
        list: List<ByteArray>,
        retryCount: Int,
        index: Int
    ): Int? {
        for (it in list.indices) {
            val syncSendOta = syncSendOta(list[it])
            LogHelper.log(Log.DEBUG, "${it}/${list.size}  index:$index $syncSendOta")
            // Only packets starting with the CRC opcode can be retried. Starting from 0, a failure
            // returns 1, 2 and then 3, and a fourth failure returns null, so at most 4 attempts
            // are made.
            if (list[it][0] == TWS_TO_PHONE_OTA_CRC_IN) {
                if (!syncSendOta && retryCount <= 2) {
                    return retryCount + 1
                } else if (!syncSendOta && retryCount > 2) {
                    return null
                }
            } else if (!syncSendOta) {
                return null
            }
        }

        return 0
    }

    private suspend fun syncSendOta(bytes: ByteArray): Boolean {
        val byte1 = bytes.getOrNull(0)
        // CRC packets succeed only when reply byte 5 equals 1.
        if (byte1 == TWS_TO_PHONE_OTA_CRC_IN) {
            val response = otaDevice?.sendCommand(
                PHONE_TO_TWS_OTA_CRC,
                bytes
            ) ?: return false
            return response.unsignedByteOrNull(5) == 1
        } else if (byte1 == PHONE_TO_TWS_OTA_PACKET) {
            otaDevice?.let {
                val sendCommand = it.sendCommand(
                    PHONE_TO_TWS_OTA_DATA,
                    bytes
                )
                // A data packet counts as delivered only when the reply is exactly 5 bytes long.
                return sendCommand != null && sendCommand.size == 5
            }
        }

        // Reached for empty arrays, unknown first bytes, or a missing device.
        return false
    }

    companion object {
        private const val TWS_TO_PHONE_OTA_GET_PROTOCOL_VERSION = 0x99.toByte()
        private const val PHONE_TO_TWS_OTA_GET_PROTOCOL_VERSION = 0x9A.toByte()
        private const val TWS_TO_PHONE_OTA_SET_USER = 0x97.toByte()
        private const val PHONE_TO_TWS_OTA_SET_USER = 0x98.toByte()
        private const val TWS_TO_PHONE_OTA_SET_UPGRADE_TYPE = 0x9D.toByte()
        private const val TWS_TO_PHONE_OTA_GET_RANDOM = 0x9B.toByte()
        private const val TWS_TO_PHONE_OTA_GET_VERSION = 0x8E.toByte()
        private const val PHONE_TO_TWS_OTA_GET_VERSION = 0x8F.toByte()
        private const val TWS_TO_PHONE_OTA_APPLY_IMG = 0x90.toByte()
        private const val PHONE_TO_TWS_OTA_APPLY_IMG = 0x91.toByte()

        /**
         * Compared against byte 9 of the version reply.
         */
        private const val TYPE_CONNECT_BOTH = 0
        private const val TYPE_CONNECT_LEFT = 1
        private const val TYPE_CONNECT_RIGHT = 2

        /**
         * Follows the 32 resume-code bytes and is covered by the breakpoint CRC.
         */
        private val fixedSuffix = byteArrayOf(0x01, 0x02, 0x03, 0x04)

        private val confirmHead = byteArrayOf()
        private val confirmTail = byteArrayOf()

        private val protocolHead = byteArrayOf()

        private val upgradeHead = byteArrayOf()

        /**
         * Four bytes that fill the 5-byte random request after its opcode.
         */
        private val randomHead = byteArrayOf(0x00, 0x00, 0x00, 0x00)
        private const val TWS_TO_PHONE_OTA_BREAKPOINT_REQUEST = 0x8C.toByte()
        private const val PHONE_TO_TWS_OTA_BREAKPOINT_REQUEST = 0x8D.toByte()
        private const val TWS_TO_PHONE_OTA_OVERWRITING_CONFIRM = 0x92.toByte()
        private const val PHONE_TO_TWS_OTA_OVERWRITING_CONFIRM = 0x93.toByte()

        /**
         * Written after protocolHead in the protocol-version request.
         */
        private val versionFlags = byteArrayOf(0x00, 0x00, 0x00, 0x01)

        private val versionHead = byteArrayOf()
        private val versionTail = byteArrayOf()
        private val applyHead = byteArrayOf()

        private val breakPointHead = byteArrayOf()
        private val breakPointTail = byteArrayOf()
        private const val TWS_TO_PHONE_OTA_FILE_INFO = 0x80.toByte()

        private const val PHONE_TO_TWS_OTA_FILE_INFO = 0x81.toByte()
        private const val TWS_TO_PHONE_OTA_FILE_CONFIG = 0x86.toByte()
        private val fileInfoHead: ByteArray = byteArrayOf()
        private val fileInfoTail: ByteArray = byteArrayOf()

        private const val TWS_TO_PHONE_OTA_CRC_IN = 0x82.toByte()
        private const val PHONE_TO_TWS_OTA_CRC = 0x83.toByte()
        private const val PHONE_TO_TWS_OTA_PACKET = 0x85.toByte()
        private const val PHONE_TO_TWS_OTA_DATA = 0x8B.toByte()
        private const val PHONE_TO_TWS_OTA_END = 0x84.toByte()
        private const val PHONE_TO_TWS_OTA_FILE_CONFIG = 0x87.toByte()
    }
}
