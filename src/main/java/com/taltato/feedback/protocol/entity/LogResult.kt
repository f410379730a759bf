/*
 * Decodes device replies for the log-file exchange into typed results, each subclass reading fixed
 * offsets from a nullable byte array in its initializers. A null array gives defaults instead of
 * throwing, such as false flags, zero or -1 sizes, null CRCs and an empty list.
 */
package com.taltato.feedback.protocol.entity

import app.text.longToIntBytes
import app.text.readLong
import app.text.readUnsignedInt
import java.util.zip.CRC32

sealed class LogResult {
    companion object {
        private const val ONE = 1

        private const val unknown = 0
        private const val success = 1
        private const val parseError = 3
        private const val crcVerifyError = 4
        private const val fileTooLarge = 5
        private const val bizMode = 2

        private const val OFFSET = 8
        private const val TWO = 2
        private const val THREE = 3
        private const val FOUR = 4
        private const val FIVE = 5
        private const val SIX = 6
        private const val ONE_THOUSAND = 1000

        private const val TWO_THOUSAND = 2000L
    }

    /**
     * 埋点日志信息
     * @param byteArray 返回内容
     * @param len 数据偏移值
     */
    class BuriedLogInfo(private val byteArray: ByteArray?, len: Int = 1) : LogResult() {
        var `toInt`: Int? = byteArray?.readUnsignedInt(0, 1)
        /**
         * Status 1 or 2 both count as success; any other value or a null array does not.
         */
        var isSuccess: Boolean = `toInt` == 1 || `toInt` == 2
        /**
         * With the default len of 1, packet size takes bytes 1-4, file size 5-8, CRC 9-12 and the
         * side byte 13.
         */
        var mtuSinglePacketSize = byteArray?.readUnsignedInt(len, 4) ?: -1
        var fileSize = byteArray?.readLong(len + 4, 4) ?: 0L
        var crc32 = byteArray?.readUnsignedInt(len + 4 + 4, 4)
        var isLeft = byteArray?.readUnsignedInt(len + 4 + 4 + 4, 1) == 2

        fun cacheFileName(): String {
            return if (isLeft) "left_buried_log.txt" else "right_buried_log.txt"
        }
    }

    /**
     * 参数协商
     * @param byteArray 返回内容
     */
    class ParameterNegotiation(private val byteArray: ByteArray?) : LogResult() {
        /**
         * Layout: five bytes of version text, a retry flag at 5, packet length at 6-7 and wait
         * time at 8-9.
         */
        var version = byteArray?.decodeToString(0, 5)
        var supportRetry = byteArray?.readUnsignedInt(5, 1) == 1
        var singlePacketLength = byteArray?.readUnsignedInt(6, 2) ?: 0
        /**
         * The wait value is scaled by 1000, so 3 becomes 3000; a null array falls back to 2000.
         */
        var fileWaitTime = byteArray?.readLong(8, 2)?.times(1000) ?: 2000L
    }

    /**
     * 查询交互文件的 fileSize、crc32
     * @param byteArray 返回内容
     */
    class QueryFileInfo(private val byteArray: ByteArray?) : LogResult() {
        var fileSize = byteArray?.readLong(0, 3) ?: 0L

        /**
         * The expected CRC is computed over the four bytes longToIntBytes makes from fileSize, not
         * over file content.
         */
        var obtainCrc32: Long = fileSize.longToIntBytes().let { b ->
            CRC32().apply { update(b, 0, FOUR) }.value
        }

        /**
         * Width is size minus 4, so a 7-byte reply gives a 3-byte field from offset 3.
         */
        var crc32 = byteArray?.readUnsignedInt(THREE, byteArray.size - 4)

        fun isSuccess(): Boolean {
            return crc32 != null && crc32 == obtainCrc32.toInt()
        }
    }

    /**
     * 申请交互文件
     * @param byteArray 返回内容
     */
    class RequestFileInfo(private val byteArray: ByteArray?) : LogResult() {
        /**
         * The last byte is the status flag (1 means success); all bytes before it decode as the
         * UTF-8 file name.
         */
        var fileName = byteArray?.decodeToString(0, byteArray.size - 1) ?: ""

        var isSuccess = (byteArray?.readUnsignedInt(byteArray.size - 1, 1) == 1)
    }

    /**
     * 交互文件目录
     * @param byteArray 返回内容
     */
    class FileListInfo(private val byteArray: ByteArray?)  : LogResult() {
        fun getResponse(): List<String> {
            // The reply is split on semicolons, so "a;b" gives [a, b] and a trailing semicolon
            // adds an empty entry.
            val text = byteArray?.let { String(it, Charsets.UTF_8) }

            text?.let {
                return it.split(";")
            }

            return mutableListOf()
        }

        override fun toString(): String {
            return "FileListInfo  ${getResponse()}"
        }
    }

    class EntryTestMode(private val byteArray: ByteArray?) : LogResult() {
        fun isSuccess(): Boolean {
            // The first three bytes are read as one number, which must equal 1.
            return byteArray?.readUnsignedInt(0, THREE) == 1
        }

        override fun toString(): String {
            return "${isSuccess()}"
        }
    }
}
