/*
 * Reads a connection flag from byte 0, a six-byte colon-hex address from bytes 1–6 and an update
 * flag from byte 7; payloads under eight bytes keep the defaults.
 */
package com.taltato.ear.two.dual.entity

import app.text.readUnsignedByte
import app.text.toColonHex

class DualDeviceEvent(payload: ByteArray) {
    var connected = false
    var address: String = ""
    var needUpdate = false

    init {
        if (payload.size > MAC_LENGTH + 1) {
            connected = payload.readUnsignedByte(0) == 1
            address = payload.copyOfRange(1, MAC_LENGTH + 1).toColonHex()
            needUpdate = payload.readUnsignedByte(7) == 1
        }
    }

    companion object {
        const val MAC_LENGTH = 6
    }
}
