package com.taltato.core.entity

import app.text.floatToBytes
import app.text.readFloat
import app.text.readUnsignedByte
import java.nio.ByteBuffer

/**
 * A custom equalizer: the total gain and eight bands. The payload is the total gain as a 4-byte
 * float, then per band its filter type byte and its gain, frequency and quality as 4-byte floats.
 */
class EQEntity(var index: Int, var totalGain: Float) {

    /**
     * Starts as eight flat peak bands, each movable between its neighbours' centres.
     */
    var eqList: List<EQValueEntity>? = CENTRES.mapIndexed { i, centre ->
        EQValueEntity(
            1, 0f, centre, 0.7f,
            if (i == 0) 20f else CENTRES[i - 1],
            if (i == CENTRES.size - 1) 20000f else CENTRES[i + 1]
        )
    }

    /** Set when this entity stands for the device's initial equalizer. */
    var isInitializer: Boolean = false

    constructor(totalGain: Float, eqList: List<EQValueEntity>) : this(0, totalGain) {
        this.eqList = eqList
    }

    constructor(payload: ByteArray) : this(0, payload.readFloat(0, 4)) {
        eqList?.forEachIndexed { i, band ->
            val offset = 4 + i * BAND_SIZE
            if (offset + BAND_SIZE <= payload.size) {
                band.filterType = payload.readUnsignedByte(offset)
                band.gain = payload.readFloat(offset + 1, 4)
                band.frequency = payload.readFloat(offset + 5, 4)
                band.quality = payload.readFloat(offset + 9, 4)
            }
        }
    }

    fun obtainDataPacket(): ByteArray {
        val bands = eqList ?: emptyList()
        val buffer = ByteBuffer.allocate(4 + bands.size * BAND_SIZE)
        buffer.put(floatToBytes(totalGain))
        for (band in bands) {
            buffer.put(band.filterType.toByte())
            buffer.put(floatToBytes(band.gain))
            buffer.put(floatToBytes(band.frequency))
            buffer.put(floatToBytes(band.quality))
        }
        return buffer.array()
    }

    override fun toString(): String {
        return "EQEntity(index=$index, totalGain=$totalGain, eqList=$eqList)"
    }

    companion object {
        private const val BAND_SIZE = 13
        private val CENTRES = floatArrayOf(60f, 120f, 250f, 500f, 1000f, 2000f, 4000f, 8000f)
    }
}
