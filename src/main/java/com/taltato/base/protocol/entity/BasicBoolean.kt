/*
 * Wraps a one-byte on/off flag: read from payload byte 0, where only 1 means open, and written
 * back as 1 or 0.
 */
package com.taltato.base.protocol.entity

import app.text.readUnsignedByte

class BasicBoolean(payload: ByteArray) {

    var open: Boolean = payload.readUnsignedByte(0) == 1

    fun obtainDataPacket(): ByteArray {
        return byteArrayOf( if (open) 1 else 0)
    }
}
