package com.taltato.base.protocol.entity

import android.util.SparseArray
import app.text.readUnsignedByte

/**
 * Device configuration values by type (type 3 is the serial number). The payload is a count, then
 * per value its type byte, its length byte and that many bytes.
 */
class DeviceConfiguration(payload: ByteArray) {

    private val values = SparseArray<Value>()

    init {
        var offset = 1
        for (i in 0 until payload.readUnsignedByte(0)) {
            val type = payload.readUnsignedByte(offset)
            val length = payload.readUnsignedByte(offset + 1)
            val end = minOf(offset + 2 + length, payload.size)
            values.put(type, Value(type, payload.copyOfRange(minOf(offset + 2, end), end)))
            offset += 2 + length
        }
    }

    fun getValue(type: Int): Value? {
        return values.get(type)
    }

    class Value(val type: Int, val data: ByteArray) {
        /**
         * The value read as text, as the serial number is sent.
         */
        val sn: String
            get() = String(data, Charsets.UTF_8).trim()
    }
}
