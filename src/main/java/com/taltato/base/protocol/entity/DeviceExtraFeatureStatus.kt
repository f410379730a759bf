package com.taltato.base.protocol.entity

import android.util.SparseArray
import app.text.readPairs
import app.text.toSparseArray

/**
 * On/off switches of the extra features (feature 1 is in-ear detection). The payload is a count,
 * then one (feature, enabled) byte pair per feature, enabled being 1.
 */
class DeviceExtraFeatureStatus(payload: ByteArray) {

    private val features: SparseArray<Boolean> = payload.readPairs().toSparseArray { _, enabled -> enabled == 1 }

    fun getEnable(feature: Int): Boolean {
        return features.get(feature, false)
    }

    fun setEnable(feature: Int, enable: Boolean) {
        features.put(feature, enable)
    }

    fun obtainDataPacket(): ByteArray {
        val packet = ByteArray(1 + features.size() * 2)
        packet[0] = features.size().toByte()
        for (i in 0 until features.size()) {
            packet[1 + i * 2] = features.keyAt(i).toByte()
            packet[2 + i * 2] = (if (features.valueAt(i)) 1 else 0).toByte()
        }
        return packet
    }
}
