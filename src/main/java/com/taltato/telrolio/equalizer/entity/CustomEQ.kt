package com.taltato.telrolio.equalizer.entity

import app.text.floatToBytes
import app.text.readFloat
import app.text.readUnsignedByte
import java.nio.ByteBuffer

/**
 * The simple custom equalizer read from and sent to the earbuds (command 49220): the total gain,
 * then per band its filter type byte and its gain, frequency and quality as 4-byte floats, the
 * layout EQEntity uses for the advanced equalizer.
 */
class CustomEQ(payload: ByteArray) {

    val values = ArrayList<EQ>()

    init {
        var offset = 4
        while (offset + BAND_SIZE <= payload.size) {
            values.add(
                EQ(
                    payload.readUnsignedByte(offset),
                    payload.readFloat(offset + 1, 4),
                    payload.readFloat(offset + 5, 4),
                    payload.readFloat(offset + 9, 4)
                )
            )
            offset += BAND_SIZE
        }
    }

    class EQ(val filterType: Int, val gain: Float, val frequency: Float, val q: Float) {
        /** The band as logged with the change_Custom_EQ event. */
        fun buriedInfo(): String = "$filterType:$gain"
    }

    companion object {
        private const val BAND_SIZE = 13

        @JvmStatic
        fun obtainDataPacket(totalGain: Float, values: List<EQ>): ByteArray {
            val buffer = ByteBuffer.allocate(4 + values.size * BAND_SIZE)
            buffer.put(floatToBytes(totalGain))
            for (eq in values) {
                buffer.put(eq.filterType.toByte())
                buffer.put(floatToBytes(eq.gain))
                buffer.put(floatToBytes(eq.frequency))
                buffer.put(floatToBytes(eq.q))
            }
            return buffer.array()
        }
    }
}
