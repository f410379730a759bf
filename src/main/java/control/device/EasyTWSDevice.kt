/*
 * Reassembles the byte stream of an earbud connection into frames and routes each frame either to
 * a listener waiting for its command or to the messages LiveData. send takes each incoming chunk
 * and joins it to any partial frame left in pendingBuffer. parseFrames then splits complete frames
 * off the front and keeps an incomplete tail for the next call. getDeviceColor and
 * getDeviceProductId each issue one request through sendRequest, which returns null once its
 * timeout passes.
 */
package control.device

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import app.text.readUnsignedInt
import bluetooth.device.BaseTwsDevice
import com.taltato.telrolio.ota.entity.DeviceColorEntity
import com.taltato.telrolio.ota.entity.DeviceModelEntity
import com.taltato.protocol.model.Message
import java.nio.ByteBuffer
import kotlinx.coroutines.withTimeoutOrNull

open class EasyTWSDevice(btDevice: BluetoothDevice) : BaseTwsDevice(btDevice) {

    /**
     * Receives every frame for which no listener is waiting.
     */
    @JvmField
    val messages = MutableLiveData<Message>()
    @JvmField
    var pendingBuffer: ByteArray? = null

    override fun send(data: ByteArray) {
        val remain = pendingBuffer
        // A leftover is joined in front of the new chunk; if the result is still shorter than the
        // 8-byte header it is kept unparsed, so 3 leftover bytes plus 4 new ones stay buffered as
        // 7.
        if (remain != null && remain.isNotEmpty()) {
            try {
                val buffer = ByteBuffer.allocate(remain.size + data!!.size)
                buffer.put(remain)
                buffer.put(data)
                val combined = buffer.array()
                if (combined.size < 8) {
                    pendingBuffer = combined
                } else {
                    parseFrames(combined)
                }
            } catch (e: java.lang.Exception) {
                //拼包异常时丢弃本次数据
            }
        } else {
            parseFrames(data)
        }
    }


    //帧头为0x55，帧长 = 8字节头 + 负载长度 + 标志位0x20时额外2字节
    fun parseFrames(data: ByteArray?) {
        // Header fields are read before the start byte is checked: the start byte at offset 0, the
        // payload length from two bytes at offset 5, and bit 0x20 of the two bytes at offset 1. A
        // payload of 10 with that bit set gives 8 + 10 + 2 = 20 bytes.
        val flag = data!!.readUnsignedInt(0, 1)
        val payloadLength = data.readUnsignedInt(5, 2)
        val messageLength =
            8 + payloadLength + if (data.readUnsignedInt(1, 2) and 0x20 == 0
            ) 0 else 2
        // A chunk that does not start with 0x55 is dropped whole and clears pendingBuffer.
        if (flag == 0x55) {
            val remainLength = data!!.size - messageLength
            if (remainLength == 0) {
                pendingBuffer = null
                //帧刚好是完整的
                dispatchMessage(data)
            } else if (remainLength > 0) {//发现帧数据粘连
                dispatchMessage(data.copyOfRange(0, messageLength))
                val remainBuffer = data!!.copyOfRange(messageLength, data!!.size)
                if (remainBuffer.size >= 8) {
                    parseFrames(remainBuffer)
                } else {
                    pendingBuffer = if (remainBuffer.isNotEmpty()) {
                        if (remainBuffer.readUnsignedInt(0, 1) == 0x55) {
                            remainBuffer
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            } else {
                //不够
                pendingBuffer = if (data.isNotEmpty()) {
                    if (data.readUnsignedInt(0, 1) == 0x55) {
                        data
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

        } else {
            pendingBuffer = null
        }
    }

    fun dispatchMessage(data: ByteArray?) {
        var message = Message(data)
        // Commands are matched with bit 0x8000 masked off, so commands that differ only in that
        // bit share one cache key; removing the listener first means each one gets at most one
        // message.
        val removeMessageListener =
            cache.remove((message.command and 0x7FFF).toString()) as MessageListener?
        if (removeMessageListener != null) {
            removeMessageListener.onMessage(message)
            cache.remove((message.command and 0x7FFF).toString())
        } else {
            // Frames are read on the main thread (BluetoothConnection posts them), and each one is
            // handed on: a posted value would keep only the last of a burst.
            messages.value = message
        }
    }


    suspend fun getDeviceColor(): DeviceColorEntity? {
        // Waits at most 1500 ms and gives null when no reply arrives or it cannot be read as a
        // colour.
        return sendRequest(
            this,
            49164, 1500
        )?.payloadAs(DeviceColorEntity::class.java)
    }


    suspend fun getDeviceProductId(): String {
        // Sends with disableV2 set and gives an empty string when no reply or productId comes
        // back.
        return sendRequest(
            this,
            49180,
            1500,
            true
        )?.payloadAs(DeviceModelEntity::class.java)?.productId ?: ""
    }

    companion object {
        suspend fun sendRequest(
            session: EasyTWSDevice,
            command: Int,
            timeout: Long? = null,
            disableV2: Boolean = false
        ): Message? {
            // Builds a message for the command and waits on SyncSendCoroutine, defaulting to 3000
            // ms when no timeout is given; on timeout the result is null rather than an exception.
            val message = Message(
                1, command, false, 0, null, disableV2
            )
            return withTimeoutOrNull((timeout
                ?: 3000L)) { SyncSendCoroutine(session, message).send() }
        }
    }

    interface MessageListener : DeviceRecord {
        fun onMessage(message: Message)
    }
}
