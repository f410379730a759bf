/*
 * Stores an OTA resume point whose bytes are kept as comma-separated decimal text.
 */
package com.taltato.database.old.entity

data class OTABreakpointResume(
    val address: String,
    val fileMD5: String,
    val codes: String
) {
    constructor(address: String, fileMD5: String, bytes: ByteArray?) : this(address, fileMD5, bytes?.joinToString(",") ?: "")

    fun getCodesBytes(): ByteArray {
        if (codes.isEmpty()) return ByteArray(0)
        return codes.split(",")
            .map {
                // Pieces that aren't integers become 0: "1,-2,x" gives bytes 1, -2, 0.
                it.toIntOrNull()?.toByte() ?: 0
            }
            .toByteArray()
    }
}
