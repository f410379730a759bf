/*
 * Models a four-part firmware version read from a byte array as four two-byte fields, and decides
 * whether a dotted version string is newer while sharing the first two parts. The second field
 * packs two numbers, which are split out for display.
 */
package com.taltato.telrolio.ota.entity

import app.text.readUnsignedInt

data class BaseFirmwareVersion(
    val a: Int,
    val bcc: Int,
    val d: Int,
    val e: Int
) {

    /**
     * The second field packs B and CC as B*100+CC, so 203 gives B=2 and CC=3, while version keeps
     * showing 203.
     */
    val b = bcc / VERSION_B_MARK

    val cc = bcc % VERSION_B_MARK
    val version = "$a.$bcc.$d.$e"

    fun checkVersion(version: String): Boolean {
        // When the third and fourth parts are both zero, any string is accepted without being
        // parsed.
        if (d == 0 && e == 0) {
            return true
        }
        // Missing or non-numeric parts become 0, so "1.203" reads as 1.203.0.0.
        val split = version.split(".").map {
            it.toIntOrNull() ?: 0
        }
        val localMajor = split.getOrNull(INDEX_A) ?: 0
        val minor = split.getOrNull(INDEX_BCC) ?: 0
        val build = split.getOrNull(INDEX_D) ?: 0
        val revision = split.getOrNull(INDEX_E) ?: 0
        if (localMajor != a || minor != bcc) {
            return false
        }
        if (build > d) {
            return true
        }
        if (build == d && revision > e) {
            return true
        }
        return false
    }

    override fun toString() = "FirmwareVersion[$version](A=${a}, B=${b}, CC=$cc, D=${d}, E=${e})"

    companion object {
        private const val VERSION_SIZE = 4
        private const val VERSION_LENGTH = 2
        private const val VERSION_B_MARK = 100

        private const val INDEX_A = 0
        private const val INDEX_BCC = 1
        private const val INDEX_D = 2
        private const val INDEX_E = 3

        fun create(data: ByteArray): BaseFirmwareVersion {
            // Fields sit back to back at byte offsets 0, 2, 4 and 6, covering eight bytes in all.
            return BaseFirmwareVersion(
                a = readFrom(data, 0 * VERSION_LENGTH),
                bcc = readFrom(data, 1 * VERSION_LENGTH),
                d = readFrom(data, 2 * VERSION_LENGTH),
                e = readFrom(data, 3 * VERSION_LENGTH)
            )
        }

        private fun readFrom(data: ByteArray, at: Int) = data.readUnsignedInt(at, VERSION_LENGTH)
    }

}
