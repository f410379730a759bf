/*
 * Moves device data and log-file parsing onto the thread of the Looper passed to the constructor.
 * sendDeviceData packs a device, an optional byte array and two ints into a message with what 1,
 * and handleMessage unpacks them and calls the callback on the looper thread. A message with what
 * 2 that carries a File is read in 8-byte chunks through a new BuriedLogParser, and the count of
 * collected entities is logged.
 */
package app.log.parse

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.db.BuriedLogParser
import app.util.LogHelper
import tws.device.TwsDevice
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer

class MessageHandler(looper: Looper, val callback: (TwsDevice, ByteArray?, Int, Int) -> Unit) : Handler(looper) {

    /**
     * Can be called from any thread; the array travels in a Bundle under the key "array", which
     * handleMessage reads back.
     */
    fun sendDeviceData(twsDevice: TwsDevice, data: ByteArray?, arg1: Int, arg2: Int) {
        val msg = Message.obtain().apply {
            what = 1
            val bundle = Bundle()
            bundle.putByteArray("array", data)
            this.data = bundle
            obj = twsDevice
            this.arg1 = arg1
            this.arg2 = arg2
        }
        sendMessage(msg)
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> {
                // A what 1 message whose obj is not a TwsDevice is dropped without calling the
                // callback.
                if (msg.obj is TwsDevice) {
                    callback(msg.obj as TwsDevice, msg.data.getByteArray("array"), msg.arg1, msg.arg2)
                }
            }

            2 -> {
                if (msg.obj is File) {
                    val parser = BuriedLogParser(4)
                    val file = msg.obj as File
                    if (file.exists()) {
                        val fileInputStream = FileInputStream(file)
                        parser.entities.clear()
                        parser.pending = null
                        BufferedInputStream(fileInputStream, 8).use {
                            val buf = ByteArray(8)
                            // 每次读取 8 字节；无法单独解析的块与下一块合并后再解析
                            while (true) {
                                val len = it.read(buf, 0, 8)
                                if (len == -1) break
                                // read may return fewer than 8 bytes, so the chunk is trimmed to
                                // len; a final 3-byte read gives a 3-byte chunk, not leftover
                                // bytes from the previous read.
                                val chunk = buf.copyOf(len)
                                val pendingVal = parser.pending
                                if (pendingVal == null || pendingVal.isEmpty()) {
                                    val parse = parser.parse(chunk, false)
                                    if (parse == null) {
                                        parser.pending = chunk.copyOf(chunk.size)
                                    } else {
                                        parser.entities.add(parse)
                                    }
                                } else {
                                    // Example: 8 pending bytes plus a 5-byte chunk give a 13-byte
                                    // buffer, and bb.array() returns exactly those 13 bytes
                                    // because allocate sized it to fit.
                                    val bb = ByteBuffer.allocate(pendingVal.size + chunk.size)
                                    bb.put(pendingVal)
                                    bb.put(chunk)
                                    val parse = parser.parse(bb.array(), true)
                                    if (parse != null) {
                                        parser.entities.add(parse)
                                    }
                                    // pending is cleared whether or not the merged parse succeeds,
                                    // so a chunk is joined with at most one following chunk.
                                    parser.pending = null
                                }
                            }
                            LogHelper.log(Log.INFO, "entities  = " + parser.entities.size)
                        }
                    }
                }
            }
        }
    }
}
