/*
 * Models a four-part firmware version A.BCC.D.E read from a byte payload, where BCC packs a B part
 * and a two-digit CC part. create decodes the bytes, version gives the dotted text, and
 * checkVersion decides whether a candidate string is a newer build of the same A.BCC line.
 * Equality and hashing use only the four constructor values.
 */
package com.taltato.ear.stick.core.protocol.entity

import app.text.readUnsignedInt

data class BaseFirmwareVersion(val a: Int, val bcc: Int, val d: Int, val e: Int) {

    /**
     * BCC is split by 100: for example, bcc 1203 gives b 12 and cc 3.
     */
    val b: Int = bcc / VERSION_B_MARK
    val cc : Int = bcc % VERSION_B_MARK

    val version  : String = "${a}.${bcc}.${d}.${e}"

    fun checkVersion(version: String): Boolean {
        // When D and E are both zero, any candidate string is accepted, even an unrelated one.
        if (d == 0 && e == 0) {
            return true
        }
        val versions: List<String> = version.split(".")
        val versionMap: MutableList<Int?> = ArrayList()
        for (v in versions) {
            // Non-numeric parts count as 0, and missing parts default to 0 below, so "1.203" is
            // read as 1.203.0.0.
            versionMap.add(v.toIntOrNull() ?: 0)
        }

        val partA = versionMap.getOrNull(INDEX_A) ?: 0
        val partBcc = versionMap.getOrNull(INDEX_BCC) ?: 0
        val partD = versionMap.getOrNull(INDEX_D) ?: 0
        val partE = versionMap.getOrNull(INDEX_E) ?: 0

        // A and BCC must match; D.E must be newer than this version
        if (partA != a || partBcc != bcc) {
            return false
        }
        return partD > d || (partD == d && partE > e)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as BaseFirmwareVersion
        if (a != that.a) return false
        if (bcc != that.bcc) return false
        if (d != that.d) return false
        return e == that.e
    }

    override fun hashCode(): Int {
        var result = a
        result = 31 * result + bcc
        result = 31 * result + d
        result = 31 * result + e
        return result
    }

    override fun toString(): String =
        "FirmwareVersion[${version}]" +
                "(" +
                "A=${a}, " +
                "B=${b}, " +
                "CC=${cc}, " +
                "D=${d}, " +
                "E=${e}" +
                ")"

    companion object {
        private const val VERSION_B_MARK = 100
        private const val VERSION_LENGTH = 2
        private const val VERSION_SIZE   = 4
        private const val INDEX_A        = 0
        private const val INDEX_BCC      = 1
        private const val INDEX_D        = 2
        private const val INDEX_E        = 3

        /**
         * Reads four 2-byte unsigned fields at offsets 0, 2, 4 and 6 into A, BCC, D and E.
         */
        fun create(data: ByteArray): BaseFirmwareVersion {
            val versions = IntArray(VERSION_SIZE)
            for (i in 0 until VERSION_SIZE) {
                versions[i] = data.readUnsignedInt(i * VERSION_LENGTH, VERSION_LENGTH)
            }
            return BaseFirmwareVersion(
                a = versions[0],
                bcc = versions[1],
                d = versions[2],
                e = versions[3],
            )
        }
    }
}
