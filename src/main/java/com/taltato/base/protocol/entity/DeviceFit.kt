/*
 * Decodes a wearing-fit check reply: payload byte 0 is the left result and byte 1 the right.
 */
package com.taltato.base.protocol.entity

import app.text.readUnsignedByte

class DeviceFit(payload: ByteArray) {

    /**
     * 佩戴检测结果（左）
     */
    var leftFitResult: Int
    /**
     * 佩戴检测结果（右）
     */
    var rightFitResult: Int

    init {
        leftFitResult = payload.readUnsignedByte(0)
        rightFitResult = payload.readUnsignedByte(1)
    }

}
