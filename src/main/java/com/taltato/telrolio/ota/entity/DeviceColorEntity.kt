/*
 * Decodes a device colour from the first byte of a payload and also keeps that byte as two-digit
 * uppercase hex.
 */
package com.taltato.telrolio.ota.entity

import app.color.DeviceColor

class DeviceColorEntity(byteArray: ByteArray) {

    var color = DeviceColor.WHITE

    var colorHex = ""

    init {
        if (byteArray.isNotEmpty()) {
            val data = byteArray[0]
            colorHex = String.format("%02X", data.toInt())
            // The byte is matched against DeviceColor ordinals; an empty array or an unmatched
            // value leaves WHITE.
            DeviceColor.values().forEach {
                if (data.toInt() == it.ordinal) {
                    color = it
                }
            }
        }
    }
}
