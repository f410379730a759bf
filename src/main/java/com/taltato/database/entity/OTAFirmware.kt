/*
 * Stores one firmware-update record per address. The byte codes are kept as a comma-separated
 * decimal string; the second constructor builds that string and getCodesBytes parses it back.
 */
package com.taltato.database.entity

data class OTAFirmware(
    val address: String,
    var updateStatus: Int,
    var fileSize: Long? = 0,
    var serverVersion: String,//服务器下载固件版本
    var downloadUrl: String,
    var filePath: String? = "",
    var codes: String,
    var fileMD5: String
) {

    /**
     * Takes filePath before serverVersion. Joins the bytes as signed decimals, so [1, -2] becomes
     * "1,-2"; null gives an empty string.
     */
    constructor(
        address: String,
        updateStatus: Int,
        fileSize: Long?,
        filePath: String?,
        serverVersion: String,//服务器下载固件版本
        downloadUrl: String,
        codeBytes: ByteArray?,
        fileMD5: String
    ) : this(
        address,
        updateStatus,
        fileSize,
        serverVersion,
        downloadUrl,
        filePath,
        codeBytes?.joinToString(",") ?: "",
        fileMD5
    )


    companion object {
        // Bytes per megabyte as a Double, so 1572864 / BYTE_CHANGE = 1.5.
        const val BYTE_CHANGE = 1024 * 1024.0 //1M = 1024 * 1024 Byte
    }


    /**
     * Reverses that join. Unparseable entries become 0, and an empty string yields an empty array.
     */
    fun getCodesBytes(): ByteArray = if (codes.isEmpty()) ByteArray(0) else codes.split(",").map { it.toIntOrNull()?.toByte() ?: 0 }.toByteArray()

}
