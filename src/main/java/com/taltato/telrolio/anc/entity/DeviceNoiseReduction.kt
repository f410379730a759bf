package com.taltato.telrolio.anc.entity

import app.text.readRecords

/**
 * Noise mode of the earbuds. The payload is a count, then one (type, value, none) byte record per
 * item: type 1 the noise reduction mode, type 2 the last noise reduction level.
 */
class DeviceNoiseReduction(payload: ByteArray) {

    var noiseReductionMode: DeviceNoiseItem? = null
    var lastNoiseReductionLevel: DeviceNoiseItem? = null

    init {
        for ((type, value, none) in payload.readRecords(1, 1, 1)) {
            when (type) {
                1 -> noiseReductionMode = DeviceNoiseItem(type, value, none)
                2 -> lastNoiseReductionLevel = DeviceNoiseItem(type, value, none)
            }
        }
    }

    fun obtainDataPacket(): ByteArray {
        val items = listOfNotNull(noiseReductionMode, lastNoiseReductionLevel)
        val packet = ByteArray(1 + items.size * 3)
        packet[0] = items.size.toByte()
        items.forEachIndexed { i, item ->
            packet[1 + i * 3] = item.type.toByte()
            packet[2 + i * 3] = item.value.toByte()
            packet[3 + i * 3] = item.none.toByte()
        }
        return packet
    }
}
