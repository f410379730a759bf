package com.taltato.ear.two.dual.entity

import app.text.ByteUtils

class DualDeviceEvent(payload: ByteArray) {
    var connected = false
    var address: String = ""
    var needUpdate = false

    init {
        // Needs at least 8 bytes: connect flag, six address bytes, update flag at index 7. Shorter
        // payloads keep the defaults.
        if (payload.size > MAC_LENGTH + 1) {
            connected = ByteUtils.readUnsignedByte(payload, 0) == 1
            address = ByteUtils.toColonHex(payload.copyOfRange(1, MAC_LENGTH + 1))
            needUpdate = ByteUtils.readUnsignedByte(payload, 7) == 1
        }
    }

    companion object {
        const val MAC_LENGTH = 6
    }
}
