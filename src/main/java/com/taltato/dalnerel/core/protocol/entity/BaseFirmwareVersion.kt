package com.taltato.dalnerel.core.protocol.entity

import app.text.readUnsignedInt

data class BaseFirmwareVersion(
    val a: Int,
    val bcc: Int,
    val d: Int,
    val e: Int
) {
    // BCC holds B in its hundreds and CC in its last two digits
    val b = bcc / VERSION_B_MARK
    /**
     * For example, BCC 203 gives B 2 and CC 3.
     */
    val cc = bcc % VERSION_B_MARK
    val version: String = "$a.$bcc.$d.$e"

    /**
     * True when this version has D and E both zero, or when [version] has the same A and BCC
     * and a higher D.E than this one.
     */
    fun checkVersion(version: String): Boolean {
        if (this.d == 0 && this.e == 0) return true
        val reversion = version.split(".")
            .map { it.toIntOrNull() ?: 0 }
        val major = reversion.getOrElse(INDEX_A) { 0 }
        val minor = reversion.getOrElse(INDEX_BCC) { 0 }
        val patch = reversion.getOrElse(INDEX_D) { 0 }
        val build = reversion.getOrElse(INDEX_E) { 0 }

        return when {
            major == this.a && minor == this.bcc -> patch > this.d || (patch == this.d && build > this.e)
            else -> false
        }
    }

    override fun toString(): String {
        return "FirmwareVersion[$version](A=$a, B=$b, CC=$cc, D=$d, E=$e)"
    }

    companion object {
        private const val VERSION_SIZE = 4
        private const val VERSION_LENGTH = 2
        private const val INDEX_A = 0
        private const val INDEX_BCC = 1
        private const val INDEX_D = 2
        private const val INDEX_E = 3
        private const val VERSION_B_MARK = 100

        /**
         * Reads four fields of VERSION_LENGTH bytes each, at offsets 0, 2, 4 and 6, so data must
         * hold at least 8 bytes.
         */
        fun create(data: ByteArray): BaseFirmwareVersion {
            val (a, bcc, d, e) = (0 until VERSION_SIZE).map { i ->
                data.readUnsignedInt(i * VERSION_LENGTH, VERSION_LENGTH)
            }

            return BaseFirmwareVersion(a, bcc, d, e)
        }
    }
}
