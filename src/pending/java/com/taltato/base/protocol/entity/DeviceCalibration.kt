package com.taltato.base.protocol.entity

import app.text.ByteUtils

class DeviceCalibration(payload: ByteArray) {

    var success: Boolean
    var noiseValue: Int
    // 失败原因，0成功
    var failCode: Int = 1

    init {
        success = ByteUtils.readUnsignedByte(payload, 0) == 0
        noiseValue = ByteUtils.readUnsignedByte(payload, 1)
        // Reads the same byte as success, so success is true exactly when failCode is 0.
        failCode = ByteUtils.readUnsignedByte(payload, 0)
    }

}
