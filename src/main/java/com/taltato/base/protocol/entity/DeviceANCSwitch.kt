/*
 * Decodes two payload bytes into fields, switch from byte 0 and calibration from byte 1, and packs
 * them back in that order.
 */
package com.taltato.base.protocol.entity

import app.text.readUnsignedByte

class DeviceANCSwitch(payload: ByteArray) {

    var ancSwitch: Int
    var ancCalibration: Int

    init {
        ancSwitch = payload.readUnsignedByte(0)
        ancCalibration = payload.readUnsignedByte(1)
    }

    override fun toString(): String {
        return "ancSwitch:$ancSwitch ancCalibration:$ancCalibration"
    }

    fun obtainDataPacket(): ByteArray {
        // toByte keeps only the low 8 bits, so values above 255 wrap.
        return byteArrayOf(ancSwitch.toByte(), ancCalibration.toByte())
    }
}
