/*
 * Decodes a calibration reply: byte 0 gives both the success flag and the fail code, and byte 1
 * gives the noise value.
 */
package com.taltato.base.protocol.entity

import app.text.readUnsignedByte

class DeviceCalibration(payload: ByteArray) {

    var success: Boolean
    var noiseValue: Int
    // 失败原因，0成功
    var failCode: Int = 1

    init {
        // Only a zero status byte counts as success.
        success = payload.readUnsignedByte(0) == 0
        noiseValue = payload.readUnsignedByte(1)
        failCode = payload.readUnsignedByte(0)
    }

}
