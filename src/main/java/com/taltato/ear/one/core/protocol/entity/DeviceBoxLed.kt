package com.taltato.ear.one.core.protocol.entity

import app.text.readUnsignedByte

/**
 * The case lights as the earbuds report them (commands 49175 and 57355) and take them back
 * (0xF00D): one 4-byte entry per light, its type (1 low, 2 medium, 3 high battery, 4 charging,
 * 5 charged, 6 pairing) then the red, green and blue of its colour.
 */
class DeviceBoxLed(payload: ByteArray) {

    class Led(val type: Int, var color: Int)

    private val leds = ArrayList<Led>()

    init {
        var offset = 0
        while (offset + 4 <= payload.size) {
            val color = (0xFF shl 24) or
                (payload.readUnsignedByte(offset + 1) shl 16) or
                (payload.readUnsignedByte(offset + 2) shl 8) or
                payload.readUnsignedByte(offset + 3)
            leds.add(Led(payload.readUnsignedByte(offset), color))
            offset += 4
        }
    }

    /** Null when the device reported no light of this type. */
    fun getLed(type: Int): Int? = leds.firstOrNull { it.type == type }?.color

    fun setLed(type: Int, color: Int) {
        leds.firstOrNull { it.type == type }?.color = color
    }

    /** The lights of the given types, in the order of the types asked for. */
    fun getLedList(vararg types: Int): List<Led> = types.toList().mapNotNull { type -> leds.firstOrNull { it.type == type } }

    fun obtainDataPacket(): ByteArray {
        val bytes = ByteArray(leds.size * 4)
        leds.forEachIndexed { i, led ->
            bytes[i * 4] = led.type.toByte()
            bytes[i * 4 + 1] = (led.color shr 16).toByte()
            bytes[i * 4 + 2] = (led.color shr 8).toByte()
            bytes[i * 4 + 3] = led.color.toByte()
        }
        return bytes
    }

    companion object {
        /**
         * The colour a light type has out of the box: red for low battery, orange for medium
         * battery and charging, green for high battery and charged, white otherwise.
         */
        @JvmStatic
        fun obtainDefault(type: Int): Int = when (type) {
            1 -> ItemAlveRia.COLOR_RED
            2, 4 -> ItemAlveRia.COLOR_ORANGE
            3, 5 -> ItemAlveRia.COLOR_GREEN
            else -> ItemAlveRia.COLOR_WHITE
        }
    }
}
