/*
 * Holds a firmware update description read from JSON through a generated Moshi adapter, and builds
 * localized display strings from it using the global application context. The size strings share
 * fileSize, so a missing or bad size shows as 0.00.
 */
package com.taltato.telrolio.ota.entity

import com.taltato.ear.base.R
import com.taltato.log.util.AppGlobals
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerFirmware(
    var need_update: Int,
    var link: String? = "",
    var version: String? = "",
    var release_note: String? = "",
    var file_size: String? = "",
    var sha_256: String? = ""
) {

    val newServiceVersion: String
        get() {
            // The !! throws if AppGlobals has no context, so these getters must only be read once
            // the application is set up.
            val format = AppGlobals.get()!!.getString(com.taltato.database.R.string.new_version)
            return String.format(format, version)
        }


    val newFileSize: String
        get() {
            // The size is taken as bytes and shown in MiB to two decimals in the default locale,
            // so "3145728" gives "3.00" followed by the unit label.
            var total = fileSize().toDouble() / (1024 * 1024)
            val f = "%.2f".format(total)
            val unit = AppGlobals.get()!!.getString(R.string.file_size_unit)
            return "$f $unit"
        }

    val downloadFinish: String
        get() {
            // Gives the same MiB figure as newFileSize, followed by the downloaded label.
            var total = fileSize().toDouble() / (1024 * 1024)
            val f = "%.2f".format(total)
            val unit = AppGlobals.get()!!.getString(R.string.file_size_unit)
            val downloaded = AppGlobals.get()!!.getString(R.string.downloaded)
            return "$f $unit $downloaded"
        }

    // Missing or unparsable sizes count as zero
    private fun fileSize() = file_size?.toLongOrNull() ?: 0L
}
