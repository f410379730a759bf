/*
 * Drives a firmware update of an OtaDevice over a request/reply command channel, where each
 * request is sent with the code its reply must carry, usually the request type plus one. process
 * runs the steps in a fixed order: version query, image status, resume check, file info, config,
 * then the data transfer. The first step that yields false or null ends the run with false. The
 * firmware bytes come from FirmwareFile, read again by each step, and are cut into CRC-checked
 * groups of packets. Resume state lives in the device table keyed by address, and progress holds
 * the count of sent groups until success sets it to 100.
 */
package ota2

import android.util.Log
import app.data.DatabaseRegistry
import app.text.describeBytes
import app.text.unsignedByteOrNull
import app.text.longToIntBytes
import app.text.readUnsignedInt
import app.text.startsWith
import app.util.LogHelper
import app.util2.FirmwareFile
import com.taltato.ota.entity.OTAProcess
import com.taltato.ota.entity.ResumeOtaResult
import com.taltato.ota.entity.SendFileInfoResult
import com.taltato.ear.stick.core.protocol.entity.BaseFirmwareVersion
import ota.OtaDevice
import java.security.MessageDigest
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.UUID
import java.util.zip.CRC32

class EarStickOtaProcess : OTAProcess() {

    override val sppUUID: UUID
        get() = UUID.fromString("66666666-6666-6666-6666-666666666666")

    /**
     * magic follows the type byte in otaHeader and in the hand-built file info, resume and group
     * check requests; sequenceBytes fills the four bytes after the 32 resume bytes in
     * sendBreakPointCheckReq.
     */
    companion object {
        @JvmField
        val magic = byteArrayOf(0x42, 0x45, 0x53, 0x54) //BEST
        @JvmField
        val sequenceBytes = byteArrayOf(0x01, 0x02, 0x03, 0x04)
    }
    /**
     * Target of every command; while it is null each sendCommand call yields null, so process
     * stops at its first step with false.
     */
    var otaDevice: OtaDevice? = null
    /**
     * Number of finished groups, set through updateProgress during the transfer and set to 100
     * after success; read by sendProcess.
     */
    var progress = 0

    override val sendProcess: Int
        get() = progress

    override fun setOTADevice(device: OtaDevice) {
        this.otaDevice = device
    }

    override suspend fun process(): Boolean {

        if (!checkVersion()){
            return false
        }

        if (!applyImg()){
            return false
        }

        // The resume result is treated as a byte offset into the image, later divided by the group
        // size in startOtaSend to pick the first group to send.
        val startCount = checkBreakPoint() ?: return false

        // The MTU in this reply sets the packet size for the transfer.
        val sendFileInfoResult = checkFileInfo() ?: return false

        if (!checkOtaConfig()){
            return false
        }

        return startOtaSend(sendFileInfoResult, startCount)
    }


    /**
     * True only when getCurrentVersion produced a version, which needs a reply status byte of 0.
     */
    suspend fun checkVersion() : Boolean {
        val version = getCurrentVersion()
        LogHelper.log(Log.DEBUG,"version:$version")
        return version != null
    }

    /**
     * True only when byte 1 of the image status reply is 1; a missing reply or any other value
     * fails the update.
     */
    suspend fun applyImg(): Boolean {
        val result = queryImgStatus()
        LogHelper.log(Log.DEBUG,"result:$result")
        if (result != null && result == 1) {
            return true
        }
        return false
    }

    /**
     * Ties the device's stored resume codes to the current image: the stored codes are sent only
     * when the stored MD5 matches this image's MD5; otherwise the request carries 32 zero bytes.
     * Returns the device's result, or null when no usable reply came.
     */
    suspend fun checkBreakPoint(): Int? {
        val resume = DatabaseRegistry.instance.deviceDao.findByAddress(
            otaDevice?.address ?: ""
        ).firstOrNull()
        val fileDataOrNull = FirmwareFile.readFileDataAligned(null)
        val md5Builder : MessageDigest = MessageDigest.getInstance("MD5")
        val digestOfString: ByteArray = md5Builder.digest(fileDataOrNull ?: ByteArray(0))
        // Each byte gives two lowercase hex digits, so the 16-byte digest becomes a 32-character
        // string, the form compared with and stored in fileMD5.
        val finalCode = digestOfString.joinToString("") { "%02x".format(it) }
        LogHelper.log(Log.DEBUG,"resume  md5:$finalCode   resume.md5:${resume?.fileMD5}")
        val codesBytes = if (resume?.fileMD5 == finalCode) resume?.getCodesBytes() else null
        LogHelper.log(Log.DEBUG,"resume:$resume md5:$finalCode codes:${codesBytes?.describeBytes()}")
        val resumeOtaResult = sendBreakPointCheckReq(codesBytes)
        LogHelper.log(Log.DEBUG,"resumeOtaResult:$resumeOtaResult,index:${resumeOtaResult?.result}")
        // After any reply the record is fetched again and overwritten with this image's MD5 and
        // the device's new 32 bytes joined with commas, so the next run can present them; with no
        // stored record nothing is saved.
        if (resumeOtaResult != null) {
            val add = otaDevice?.address ?: ""
            val randoms = resumeOtaResult.random
            val sources = DatabaseRegistry.instance.deviceDao.findByAddress(add)
            val resume = sources.firstOrNull()
            resume?.fileMD5 = finalCode
            resume?.codes = randoms.joinToString(",")
            resume?.let { DatabaseRegistry.instance.deviceDao.update(it) }
        }
        return resumeOtaResult?.result
    }

    /**
     * Null when the file can't be read, or when the device's reply is missing or lacks the 0x81
     * header.
     */
    suspend fun checkFileInfo(): SendFileInfoResult? {
        val fileInfo = getImageSizeAndCrc()
        if (fileInfo == null) {
            LogHelper.log(Log.ERROR,"fileInfo is null")
            return null
        }
        val imageSize = fileInfo.first
        val crc = fileInfo.second
        val sendFileInfoResult = sendFileInfo(imageSize, crc)
        LogHelper.log(Log.DEBUG,"sendFileInfoResult:$sendFileInfoResult")

        return sendFileInfoResult
    }

    /**
     * Builds a 92-byte block: 88 config bytes, all zero except a fixed first byte and bytes 4 to
     * 6, followed by their CRC32. Returns null when the file can't be read.
     */
    fun getOtaConfig(): ByteArray? {
        val fileDataOrNull = FirmwareFile.readFileDataAligned(null) ?: return null
        val dataSize = fileDataOrNull.size
        val otaConfigBytes = ByteArray(88 + 4) { 0 }
        // Chip code is read from the last 4 bytes of the image
        val startIndex =
            dataSize - 4
        LogHelper.log(Log.DEBUG,"obtainOtaConfig dataSize:$dataSize $startIndex")

        otaConfigBytes[0] = 0x58

        otaConfigBytes[1] = 0x00
        otaConfigBytes[2] = 0x00
        otaConfigBytes[3] =
            0x00.toByte()

        // Copies the first three of the last four image bytes; with dataSize 1000, startIndex is
        // 996 and bytes 996 to 998 are used.
        otaConfigBytes[4] = fileDataOrNull[startIndex + 0]
        otaConfigBytes[5] = fileDataOrNull[startIndex + 1]
        otaConfigBytes[6] = fileDataOrNull[startIndex + 2]
        otaConfigBytes[8] =
            0x00

        // Calculate CRC32 checksum
        val crc32 = CRC32()
        // The CRC covers only the 88 config bytes, not the four slots it is written into; a value
        // of 0x12345678 is stored as 78 56 34 12 at indexes 88 to 91.
        crc32.update(otaConfigBytes, 0, 88)
        val crcValue = crc32.value

        // Append CRC32 checksum in little-endian format
        otaConfigBytes[88] = (crcValue and 0xFF).toByte()
        otaConfigBytes[89] = ((crcValue shr 8) and 0xFF).toByte()
        otaConfigBytes[90] = ((crcValue shr 16) and 0xFF).toByte()
        otaConfigBytes[91] = ((crcValue shr 24) and 0xFF).toByte()
        return otaConfigBytes
    }

    /**
     * Succeeds only when byte 1 of the config reply is 1.
     */
    suspend fun checkOtaConfig(): Boolean {
        val otaConfig = getOtaConfig()
        if (otaConfig == null) {
            LogHelper.log(Log.ERROR,"otaConfig is null")
            return false
        }
        val sendOtaConfigResult = sendOtaConfig(otaConfig)
        LogHelper.log(Log.DEBUG,"sendOtaConfigResult:$sendOtaConfigResult")
        if (sendOtaConfigResult != null && sendOtaConfigResult == 1) {
            return true
        }
        return false
    }

    /**
     * Sends a 13-byte query of the 0x8E header, image size and CRC; when the file can't be read
     * the last 8 bytes stay zero, since ByteBuffer.allocate zero-fills. The reply must start with
     * the 0x8F header.
     */
    suspend fun getCurrentVersion(): BaseFirmwareVersion? {

        val buffer = ByteBuffer.allocate(13)
        buffer.put(otaHeader(0x8E.toByte()))

        val fileInfo = getImageSizeAndCrc()
        if (fileInfo != null) {
            val imageSize = fileInfo.first
            buffer.put(imageSize.longToIntBytes())
        }

        if (fileInfo != null) {
            val crc = fileInfo.second
            buffer.put(crc.longToIntBytes())
        }

        val otaCurrentVersionRsp =
            otaDevice?.sendCommand(0x8F.toByte(), buffer.array())
        if (otaCurrentVersionRsp == null || !otaCurrentVersionRsp.startsWith(
                otaHeader(0x8F.toByte())
            )
        ) {
            return null
        }

        // Status 0 carries the version in every byte after index 5; statuses 1 and 2 are only
        // logged, and they and any other value give null.
        val rsp = otaCurrentVersionRsp.unsignedByteOrNull(5)
        if (rsp == 0) {
            return BaseFirmwareVersion.Companion.create(
                otaCurrentVersionRsp.copyOfRange(
                    6,
                    otaCurrentVersionRsp.size
                )
            )
        } else if (rsp == 1) {
            LogHelper.log(Log.ERROR,"Not Support TYPE_CONNECT_LEFT")
        } else if (rsp == 2) {
            LogHelper.log(Log.ERROR,"Not Support TYPE_CONNECT_RIGHT")
        }
        return null
    }

    /**
     * Size and CRC32 of the whole array from readFileDataAligned(256), the values sent in the
     * version query and the file info request; crc.value lies in 0 to 2^32 - 1.
     */
    fun getImageSizeAndCrc(): Pair<Long, Long>? {
        val fileDataOrNull = FirmwareFile.readFileDataAligned(256) ?: return null
        val crc = CRC32()
        crc.update(fileDataOrNull, 0, fileDataOrNull.size)
        val crcValue = crc.value
        return Pair(fileDataOrNull.size.toLong(), crcValue)
    }

    /**
     * Sends the 0x92 header and disconnects afterwards whatever the reply; returns byte 1 of the
     * reply, or 0 when no reply came.
     */
    suspend fun confirmOverwriting(): Int {
        val sendOverwritingConfirmResult = sendOverwritingConfirm()
        LogHelper.log(Log.DEBUG,"overwritingConfirmResult:$sendOverwritingConfirmResult")

        otaDevice?.disconnect()
        return sendOverwritingConfirmResult ?: 0
    }

    // Type byte followed by the magic bytes
    fun otaHeader(type: Byte): ByteArray {
        // For type 0x8F the result is 8F 42 45 53 54; replies are matched against this with
        // startsWith.
        val result = ByteArray(5) // Create a byte array of size 5
        for (i in result.indices) {
            result[i] = if (i == 0) type else magic[i - 1]
        }
        return result
    }

    /**
     * Request layout, 45 bytes: type 0x8C and magic at 0 to 4, 32 resume bytes at 5 to 36,
     * sequenceBytes at 37 to 40, CRC at 41 to 44. Shorter or null input is padded with zeros and
     * longer input is cut at 32 bytes.
     */
    suspend fun sendBreakPointCheckReq(random: ByteArray?): ResumeOtaResult? {

        LogHelper.log(Log.DEBUG,"resume sendBreakPointCheckReq ${random?.describeBytes()}")

        val buffer = ByteBuffer.allocate(1 + 4 + 32 + 4 + 4) // Allocate buffer with size
        buffer.put(0x8C.toByte()).put(magic) // Put type and magic bytes

        for (i in 0 until 32) {
            val byteValue: Byte = random?.getOrNull(i) ?: 0x00
            buffer.put(byteValue)
        }

        buffer.put(sequenceBytes) // Put sequence bytes

        // Calculate CRC32 checksum
        buffer.rewind()
        // Reading the 36 bytes from index 5 both fetches the CRC input (resume bytes plus
        // sequence) and leaves the position at 41, so the following put writes the CRC into the
        // last four bytes.
        buffer.position(5)
        val crcBytes = ByteArray(32 + 4)
        buffer.get(crcBytes)
        val crc32 = CRC32()
        crc32.update(crcBytes, 0, crcBytes.size)
        val checkCode = crc32.value
        buffer.put(checkCode.longToIntBytes()) // Put CRC32 checksum
        buffer.rewind()

        val response =
            otaDevice?.sendCommand(0x8D.toByte(), buffer.array()) ?: return null

        LogHelper.log(Log.DEBUG,"resume   response:${response.describeBytes()}")

        // The response holds the result at bytes 1..4 and the new random at 5..36. A reply shorter
        // than 37 bytes gives null.
        if (response.size < 37) {
            return null
        }
        val result = response.readUnsignedInt(1, 4)
        val randoms = response.copyOfRange(1 + 4, 37)
        return ResumeOtaResult(result, randoms)
    }

    /**
     * Reply layout after the 5-byte 0x81 header: protocol at 5, MTU limit at 7 and retry count at
     * 9, each two bytes.
     */
    suspend fun sendFileInfo(imageSize: Long, crc: Long): SendFileInfoResult? {
        LogHelper.log(Log.DEBUG,"sendFileInfo $imageSize $crc")
        val buffer = ByteBuffer.allocate(1 + 4 + 4 + 4) // Allocate buffer with size 13
        buffer.put(0x80.toByte()).put(magic) // Put type and magic bytes
        buffer.put(imageSize.longToIntBytes()).put(crc.longToIntBytes()) // Put imageSize and CRC32
        buffer.rewind()
        val imageFileInfoRsp = otaDevice?.sendCommand(0x81.toByte(), buffer.array())
            ?: return null
        if (!imageFileInfoRsp.startsWith(otaHeader(0x81.toByte()))) {
            return null
        }

        val protocol = imageFileInfoRsp.readUnsignedInt(5, 2)
        val mtuLimit = imageFileInfoRsp.readUnsignedInt(7, 2)
        val maxRetryCount = imageFileInfoRsp.readUnsignedInt(9, 2)

        return SendFileInfoResult(protocol, mtuLimit, maxRetryCount)
    }

    /**
     * Sends type 0x86 followed by the 92-byte config, 93 bytes in all; returns byte 1 of the
     * reply, or null when there is none.
     */
    private suspend fun sendOtaConfig(otaConfig: ByteArray): Int? {
        LogHelper.log(Log.DEBUG,"sendOtaConfig  ${otaConfig.describeBytes()}")

        val buffer = ByteBuffer.allocate(otaConfig.size + 1) // Allocate buffer for type and otaConfig
        buffer.put(0x86.toByte()).put(otaConfig) // Put type and otaConfig
        buffer.rewind()
        val configRsp =
            otaDevice?.sendCommand(0x87.toByte(), buffer.array()) ?: return null
        return configRsp.unsignedByteOrNull(1)
    }

    /**
     * Two-byte request 0x90 0x00; the result is byte 1 of the reply.
     */
    private suspend fun queryImgStatus(): Int? {
        return otaDevice?.sendCommand(0x91.toByte(), byteArrayOf(
            0x90.toByte(),0x00)
        )?.unsignedByteOrNull(1)
    }

    private suspend fun sendOverwritingConfirm(): Int? {
        val command =
            otaDevice?.sendCommand(0x93.toByte(), otaHeader(0x92.toByte())) ?: return null
        return command.unsignedByteOrNull(1)
    }

    /**
     * Passed to startOta as its progress callback, so progress counts groups, not percent.
     */
    private fun updateProgress(packetIndex: Int) {
        progress = packetIndex
    }

    /**
     * Cuts the image into groups, each a run of 0x85 data packets followed by one 0x82 packet with
     * the group's CRC32, then sends from the group that holds startIndex. Returns false when the
     * file can't be read, no group was built, or any send fails.
     */
    suspend fun startOtaSend(sendFileInfoResult: SendFileInfoResult, startIndex: Int): Boolean {
        val data = FirmwareFile.readFileDataAligned(256)
        val cropBytes = if (data == null) null
        else {
            val imageSize = data.size
            var mtuLimit = sendFileInfoResult.mtu
            // An MTU below 1 or above 660 becomes 661, which after the decrement below gives
            // 660-byte chunks.
            if (mtuLimit < 1 || mtuLimit >= 661) {
                mtuLimit = 661 // Default mtu limit when error or too big
            }

            var onePacketSize = 660
            // A chunk plus its 0x85 type byte fits in the MTU. Example: image 100000 bytes, MTU
            // 244: the image is not smaller than 243, so mtuLimit drops to 243 and that is the
            // chunk size; a 200-byte image would go as one 200-byte chunk.
            if (imageSize != 0 && imageSize < mtuLimit - 1) {
                onePacketSize = imageSize
            } else if (--mtuLimit <= 660) {
                onePacketSize = mtuLimit
            }
            val totalPacketCount = (imageSize + onePacketSize - 1) / onePacketSize

            // Group size: one hundredth of the image, moved up to the next multiple of 0x100 above
            // it, then raised to at least 0x1000. For 100000 bytes: 1000, then 1024, then 4096,
            // giving 25 groups.
            var onePercent = imageSize / 100
            if (imageSize < 0x100) {
                onePercent = imageSize
            } else {
                // Align to 0x100
                val offset = if (onePercent < 0x100) {
                    0x100 - onePercent
                } else {
                    0x100 - (onePercent % 0x100)
                }
                if (offset != 0) {
                    onePercent += offset
                }
            }

            if (onePercent < 0x1000) onePercent = 0x1000

            val totalOnePercentCount = (imageSize + onePercent - 1) / onePercent
            LogHelper.log(Log.DEBUG,"imageSize = $imageSize onePercentBytes = $onePercent crc total Count $totalOnePercentCount")

            val byteArrayList = arrayListOf<ArrayList<ByteArray>>()

            val expectPercentBytes = onePercent
            val expectCrcGroup = totalOnePercentCount
            LogHelper.log(Log.DEBUG,"new profile: $imageSize $totalPacketCount ${expectPercentBytes} ${expectCrcGroup}")
            var lastStartIndex = 0
            // Every group but the last holds exactly onePercent bytes; the last takes what
            // remains. In the example, full groups have 17 packets, sixteen of 243 bytes and a
            // last of 208 (4096 % 243), and group 24 holds 1696 bytes in seven packets, the last
            // of 238 bytes.
            for (percentGroup in 0 until expectCrcGroup) {
                if (onePacketSize == 0) {
                    LogHelper.log(Log.ERROR,">>")
                }
                var currentPacketCountInOneGroup =
                    (expectPercentBytes + onePacketSize - 1) / onePacketSize
                var totalCurrentGroupBytesCount = expectPercentBytes

                if (expectCrcGroup - 1 == percentGroup) {

                    totalCurrentGroupBytesCount = imageSize - lastStartIndex

                    currentPacketCountInOneGroup =
                        ((totalCurrentGroupBytesCount + onePacketSize - 1) / onePacketSize)
                }
                val list = arrayListOf<ByteArray>()
                byteArrayList.add(list)

                var start = lastStartIndex
                for (packetIndex in 0 until currentPacketCountInOneGroup) {
                    var onePacket = onePacketSize
                    if (packetIndex == currentPacketCountInOneGroup - 1) {
                        if (totalCurrentGroupBytesCount % onePacketSize != 0) {
                            onePacket = totalCurrentGroupBytesCount % onePacketSize
                        }
                    }
                    val oldBytes = ByteArray(onePacket + 1)
                    oldBytes[0] = 0x85.toByte()
                    System.arraycopy(data, start, oldBytes, 1, onePacket)
                    list.add(oldBytes)
                    start += onePacket
                }

                // The check CRC covers the group's image bytes only, without the type bytes of its
                // packets.
                val crc32 = CRC32()
                crc32.update(data, lastStartIndex, totalCurrentGroupBytesCount)
                val checkCode = crc32.value

                // Group check packet: type, magic bytes, CRC32 in little-endian format
                val stateCheckCommand = byteArrayOf(0x82.toByte(),
                    0x42,
                    0x45,
                    0x53,
                    0x54,
                    checkCode.toByte(),
                    (checkCode shr 8).toByte(),
                    (checkCode shr 16).toByte(),
                    (checkCode shr 24).toByte())
                list.add(stateCheckCommand)
                // start now points past the group, so the next group begins where this one ended.
                lastStartIndex = start
            }
            // onePercent is returned with the groups so a resume offset can be turned into a group
            // index.
            Pair(onePercent, byteArrayList)
        }

        if (cropBytes != null && cropBytes.second.isNotEmpty()) {

            val onePercented = cropBytes.first
            if (onePercented == 0) {
                return false
            }

            // Integer division rounds down, so a partly sent group is sent again from its start:
            // an offset of 10000 with 4096-byte groups gives group 2, which begins at byte 8192.
            val startCount = startIndex / onePercented

            LogHelper.log(Log.DEBUG,"otaData start. startCount:$startCount($startIndex/$onePercented)")

            val sendOtaResult = startOta(cropBytes.second, startCount, ::updateProgress)

            LogHelper.log(Log.DEBUG,"otaResult:$sendOtaResult")

            // Any failure or a completion reply other than 1 cancels; on success progress jumps to
            // 100 before the listeners are told, and confirmOverwriting then ends the connection.
            if (sendOtaResult == null || sendOtaResult != 1) {
                otaDevice?.notifyCancelled()
                return false
            }
            progress = 100
            otaDevice?.notifySuccess()
            otaDevice?.notifyProgress()

            confirmOverwriting()
            return true
        }
        return false
    }

    /**
     * Picks the reply code from the packet's first byte: a 0x85 data packet succeeds when the
     * reply is exactly one byte long, a 0x82 check packet when byte 1 of its reply is 1; any other
     * or missing type fails.
     */
    private suspend fun syncSendOta(otaData: ByteArray): Boolean {
        val otaPackageType = otaData.getOrNull(0)

        if (otaPackageType != null && otaPackageType == 0x85.toByte()) {
            val otaDataResult = otaDevice?.sendCommand(0x8B.toByte(), otaData)
            return otaDataResult != null && otaDataResult.size == 1
        } else if (otaPackageType != null && otaPackageType == 0x82.toByte()) {
            val otaDataResult = otaDevice?.sendCommand(0x83.toByte(), otaData) ?: return false
            val otaResult = otaDataResult.unsignedByteOrNull(1)
            return otaResult != null && otaResult == 1
        }
        return false
    }


    /**
     * Sends groups from startCount to the end, each packet in order, stopping with null at the
     * first failed packet. Progress is reported as startCount first, then as the number of groups
     * done after each group. When all are sent, a single 0x88 byte is sent and byte 1 of its reply
     * is returned.
     */
    private suspend fun startOta(
        otaBytesList: List<List<ByteArray>>,
        startCount: Int,
        onProgress: (index: Int) -> Unit
    ): Int? {
        LogHelper.log(Log.ERROR,"startOta startCount:$startCount")
        onProgress(startCount)

        for (i in startCount until otaBytesList.size) {
            LogHelper.log(Log.DEBUG,"startOta $i/${otaBytesList.size}")
            val otaBytes = otaBytesList[i]
            for (index in otaBytes.indices) {
                val otaData = otaBytes[index]
                val sendOtaResult = syncSendOta(otaData)
                LogHelper.log(Log.DEBUG,"sendOta $index/${otaBytes.size}  index:$i $sendOtaResult")
                if (!sendOtaResult) {
                    return null
                }
            }
            onProgress(i + 1)
            otaDevice?.notifyProgress()
        }
        // OTA complete request
        val otaCompleteResult =
            otaDevice?.sendCommand(0x84.toByte(), byteArrayOf(0x88.toByte())) ?: return null
        return otaCompleteResult.unsignedByteOrNull(1)
    }
}
