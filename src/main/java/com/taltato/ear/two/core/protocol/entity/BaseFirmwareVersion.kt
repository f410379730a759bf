package com.taltato.ear.two.core.protocol.entity

import app.text.readUnsignedInt

data class BaseFirmwareVersion(
    val a: Int,
    val bcc: Int,
    val d: Int,
    val e: Int
) {
    // BCC packs B (hundreds) and CC (remainder below 100)
    val b: Int = bcc / VERSION_B_MARK
    /**
     * BCC 203 gives b = 2 and cc = 3.
     */
    val cc: Int = bcc % VERSION_B_MARK
    val version: String = "$a.$bcc.$d.$e"

    /**
     * Returns true when D and E are both zero, or when [version] has the same A and BCC
     * and a higher D, or the same D and a higher E.
     */
    fun checkVersion(version: String): Boolean {
        // Parts that are not integers become 0, and missing parts also read as 0, so "1.203"
        // compares as 1.203.0.0.
        val currentVersion = version.split(".").map { it.toIntOrNull() ?: 0 }
        val offeredA = currentVersion.getOrElse(INDEX_A) { 0 }
        val offeredBcc = currentVersion.getOrElse(INDEX_BCC) { 0 }
        val offeredD = currentVersion.getOrElse(INDEX_D) { 0 }
        val offeredE = currentVersion.getOrElse(INDEX_E) { 0 }

        // A current version with zero D and E accepts any offered version, even one with a
        // different A or BCC.
        if (this.d == 0 && this.e == 0) {
            return true
        }

        if (offeredA == this.a && offeredBcc == this.bcc) {
            if (offeredD > this.d || (offeredD == this.d && offeredE > this.e)) {
                return true
            }
        }

        return false
    }

    override fun toString(): String {
        return "FirmwareVersion[$version](A=$a, B=$b, CC=$cc, D=$d, E=$e)"
    }

    companion object {
        private const val INDEX_A = 0
        private const val INDEX_BCC = 1
        private const val INDEX_D = 2
        private const val INDEX_E = 3
        private const val VERSION_B_MARK = 100
        private const val VERSION_LENGTH = 2
        private const val VERSION_SIZE = 4

        fun create(data: ByteArray): BaseFirmwareVersion {
            // Four 2-byte unsigned fields at offsets 0, 2, 4 and 6, in the order A, BCC, D, E.
            val (a, b, c, d) = IntArray(VERSION_SIZE) { index ->
                data.readUnsignedInt(index * VERSION_LENGTH, VERSION_LENGTH)
            }
            return BaseFirmwareVersion(a, b, c, d)
        }
    }
}
