/*
 * Holds OTA download progress for an address, saved at savePath.
 */
package com.taltato.database.old.entity

class OTABreakpointDown(
    val address: String,
    var savePath: String,
    var downloadVersion: String,
    var fileSize: Long,
    var downloadSize: Long,
    var isValid: Boolean
)
