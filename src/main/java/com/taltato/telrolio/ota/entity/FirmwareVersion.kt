package com.taltato.telrolio.ota.entity

/**
 * Firmware version reported by the earbud, four 2-byte fields read as "A.BCC.D.E".
 */
class FirmwareVersion(byteArray: ByteArray) {

    val version: String = BaseFirmwareVersion.create(byteArray).version
}
