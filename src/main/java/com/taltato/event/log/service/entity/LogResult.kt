/*
 * Parses a device reply into a buried-log descriptor: a one-byte status at offset 0, then packet
 * size, file size and CRC fields starting at offset len, followed by a side byte.
 */
package com.taltato.event.log.service.entity

import app.text.readLong
import app.text.readUnsignedInt

sealed class LogResult {
    /**
     * 查询左右耳埋点日志参数是否支持
     * @param byteArray 返回内容
     * @param len 数据偏移值
     */
   class BuriedLogInfo(private val byteArray: ByteArray?, len: Int = 1) : LogResult() {
       var `toInt` : Int? =
           byteArray?.readUnsignedInt(0, 1)
       var isSuccess : Boolean = `toInt` != null && `toInt` == 1
       var mtuSinglePacketSize = byteArray?.readUnsignedInt(len, 4) ?: -1
       var fileSize = byteArray?.readLong(len + 4, 4) ?: 0L
       var crc32 = byteArray?.readUnsignedInt(len + 4 + 4, 4)
       /**
        * A side byte of 2 selects the left file; any other value or a null array picks the right
        * one.
        */
       var isLeft = byteArray?.readUnsignedInt(len + 4 + 4 + 4, 1) == 2

       fun cacheFileName(): String {
           return if (isLeft) "left_buried_log.txt" else "right_buried_log.txt"
       }
   }
}
