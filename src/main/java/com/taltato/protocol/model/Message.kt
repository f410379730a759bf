/*
 * Models one frame of a binary protocol with an 8-byte header: SOF, control, command, length and
 * FSN. After the header come an optional payload and an optional 2-byte CRC. The primary
 * constructor parses received bytes in init, and the secondary constructor builds an outgoing
 * frame from fields. toByteArray returns the received bytes unchanged or serializes the fields and
 * appends a CRC16. Control bits carry the device type, CRC flag, multi-frame flag and response
 * code, which hasCrc, isRspOk and toString decode.
 */
package com.taltato.protocol.model

import android.os.Parcel
import android.os.Parcelable
import base.BaseMessage
import app.text.describeBytes
import app.text.intToShortBytes
import app.text.readFloat
import app.text.readLong
import app.text.readUnsignedInt
import app.text.toHexLiteral
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer

/**
 * byteArray is null for frames built with the secondary constructor. That null is what makes
 * toByteArray serialize the fields.
 */
class Message(
    val byteArray: ByteArray?
) : BaseMessage(), Parcelable {
    var sof = 0x55
    var control = 0
    var command = 0
    var length = 0
    var fsn = 0
    var payload: ByteArray? = null
    var enabled = true
    var checksum = 0
    /**
     * Offset just past the payload and, when present, the CRC. For example, length 4 with CRC
     * gives 14.
     */
    var payloadEnd = 0

    init {
        if (byteArray != null) {
            sof = byteArray.readUnsignedInt(0, 1)
            control = byteArray.readUnsignedInt(1, 2)
            command = byteArray.readUnsignedInt(3, 2)
            length = byteArray.readUnsignedInt(5, 2)
            fsn = byteArray.readUnsignedInt(7, 1)

            // The payload is copied only when it fits inside the received bytes. A truncated frame
            // keeps its length but leaves payload null.
            if (length > 0 && 8 + length <= byteArray.size) {
                payload = byteArray.copyOfRange(8, 8 + length)
            }
            payloadEnd = 8 + length
            // The CRC flag comes from the control word just read, so the checksum is read only for
            // frames that declare one.
            if (hasCrc()) {
                checksum = byteArray.readUnsignedInt(8 + length, 2)
                payloadEnd += 2
            }
        }
    }

    /**
     * Example: deviceType 3 with crc and multiFrame gives control 0x0300 | 0x20 | 0x40 = 0x0360.
     * Bits of deviceType above 4 are dropped by the 0x0F00 mask.
     */
    constructor(
        deviceType: Int,
        cmd: Int,
        multiFrame: Boolean = false,
        fsn: Int = 0,
        payload: ByteArray? = null,
        crc: Boolean = true
    ) : this(null) {
        var ctl = 0
        // DeviceType: bit8~bit11
        ctl = ctl or ((deviceType shl 8) and 0x0F00)
        // CRC: bit5
        if (crc) ctl = ctl or 0x20
        // multiFrame: bit6
        if (multiFrame) ctl = ctl or 0x40

        // Keep the lower 16 bits of cmd
        val safeCmd = cmd and 0xFFFF
        control = ctl
        command = safeCmd
        this.fsn = fsn and 0xFF
        updatePayload(payload)
    }

    fun toByteArray(): ByteArray {
        // Received frames are returned exactly as they arrived, even if their fields were changed
        // after parsing.
        if (byteArray != null && byteArray.isNotEmpty()) {
            return byteArray
        }
        // Header (8 bytes) + payload + optional CRC (2 bytes)
        val totalLength = 8 + length + if (hasCrc()) 2 else 0
        val buffer = ByteBuffer.allocate(totalLength)
        // 1. SOF (1byte)
        buffer.put(sof.toByte())
        // 2. Control (2byte)
        buffer.put(control.intToShortBytes())
        // 3. Command (2byte)
        buffer.put(command.intToShortBytes())
        // 4. Length (2byte)
        buffer.put(length.intToShortBytes())
        // 5. FSN (1byte)
        buffer.put(fsn.toByte())
        // 6. Payload
        if (payload?.isNotEmpty() == true) {
            buffer.put(payload!!)
        }
        // 7. CRC (2 bytes, CRC16-MODBUS)
        if (hasCrc()) {
            // The CRC covers every byte written so far (header and payload), which is totalLength
            // - 2 bytes.
            buffer.rewind()
            val crcData = ByteArray(totalLength - 2)
            buffer.get(crcData)
            // Reflected CRC16 with initial value 0xFFFF and polynomial 0xA001, processing each
            // byte bit by bit from the low end.
            var crc = 0xFFFF
            for (index in 0 until totalLength - 2) {
                crc = (crc and 0xFFFF) xor (crcData[index].toInt() and 0xFF)
                for (bit in 0 until 8) {
                    val lowBit = crc and 1
                    crc = crc shr 1
                    if (lowBit > 0) {
                        crc = crc xor 0xA001
                    }
                }
            }
            buffer.put(crc.intToShortBytes())
        }
        // Rewinding does not change array(), which always returns the whole backing array.
        buffer.rewind()
        return buffer.array()
    }

    fun <T> payloadAs(targetClass: Class<T>): T? {
        val payload = this.payload ?: return null

        // Automatically select parsing strategy based on target type
        return when {
            // Reads the first 3 payload bytes as an unsigned integer. Boolean below is true only
            // when those bytes equal 1.
            targetClass == Int::class.java -> payload.readUnsignedInt(0, 3) as T
            targetClass == Long::class.java -> payload.readLong(0, 3) as T
            targetClass == String::class.java -> payload.toString(Charsets.UTF_8) as T
            targetClass == Boolean::class.java -> (payload.readUnsignedInt(0, 3) == 1) as T
            targetClass == Float::class.java -> payload.readFloat() as T
            else -> {
                // Try custom deserialization (assuming the target class has a constructor accepting ByteArray)
                try {
                    // Other types must have a public constructor that takes the raw payload.
                    // Missing or failing constructors return null after printing the stack trace.
                    return targetClass.getConstructor(ByteArray::class.java)
                        .newInstance(payload)
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
                null
            }
        }
    }

    override fun toString(): String {
        return "Message(byteArray=${byteArray?.describeBytes()}, sof=${sof.toHexLiteral()}, control=${control.toHexLiteral()}, command=${command.toHexLiteral()}, length=${length.toHexLiteral()}, fsn=${fsn.toHexLiteral()}, payload=${payload?.describeBytes()}, checksum=${checksum.toHexLiteral()}, deviceType=${((control and 0xF00) shr 8).toHexLiteral()}, rspCode=${(control and 0x1F).toHexLiteral()}, crc=${hasCrc()}, multiFrames=${control and 0x40 != 0})"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the raw received bytes are written. CREATOR rebuilds the message by running the
        // parsing in init again.
        dest.writeByteArray(byteArray)
    }

    fun updatePayload(data: ByteArray?) {
        // Length is masked to 16 bits to fit the header field. A 70000-byte payload gives length
        // 4464, and only those 4464 bytes are kept. Null data gives length 0 and a null payload.
        length = (data?.size ?: 0) and 0xFFFF
        this.payload = data?.copyOf(length)
    }

    fun hasCrc() = (control and 0x20) != 0

    fun getCommandWord(): Int {
        // Command with bit15 set
        return command or 0x8000
    }

    fun isRspOk(): Boolean {
        // A response code (bits 0~4) of 0 means success
        return (control and 0x1F) == 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel) = Message(parcel.createByteArray())

            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }
    }
}
